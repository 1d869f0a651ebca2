/*
 * Holds a label and its value for one row, set once by the constructor; a null value is kept as
 * given.
 */
package com.alladex.simdeviceinfo;

/**
 * A row of the SIM list: a label and its value.
 */
public class sim
{
	private String nome;
	private String data;

	public sim(String nome, String data)
	{
		this.nome = nome;
		this.data = data;
	}

	public String getNome()
	{
		return nome;
	}

	public String getData()
	{
		return data;
	}
}
