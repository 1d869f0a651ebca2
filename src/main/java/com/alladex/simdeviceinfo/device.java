/*
 * Holds three strings for one row of the sensor list. The constructor sets them and getNome,
 * getTelefono and getVoltage only read them afterwards; null or empty values pass through
 * unchecked.
 */
package com.alladex.simdeviceinfo;

/**
 * A row of the sensor list: the sensor's label, its model and the vendor, power and version text.
 */
public class device
{
	private String nome;
	private String telefono;
	private String voltage;

	public device(String nome, String telefono, String voltage)
	{
		this.nome = nome;
		this.telefono = telefono;
		this.voltage = voltage;
	}

	public String getNome()
	{
		return nome;
	}

	public String getTelefono()
	{
		return telefono;
	}

	public String getVoltage()
	{
		return voltage;
	}
}
