/*
 * Main screen that fills four tabs with SIM and telephony data, a fixed set of sensor
 * descriptions, the text of /proc/cpuinfo and RAM figures. onCreate counts granted permissions in
 * cont and calls esegui directly only when both phone-state and network-state are already granted.
 * Otherwise a READ_PHONE_STATE grant, reported to onRequestPermissionsResult under request code 1,
 * triggers esegui. esegui builds the tabs and the CPU and RAM text, then, if permitted, turns
 * telephony values into sim rows and sensor data into device rows, each list shown through its own
 * inner ArrayAdapter. The options menu exits, shares a text, opens Policy, App or this app's
 * system settings.
 */
package com.alladex.simdeviceinfo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends Activity
{
	/**
	 * ROAMING, ICCID, OPERATOR,ISO,MEMORY,
	 */

	public int cont=0;
	/**
	 * Set by esegui to "Yes" or "No" from isNetworkRoaming and shown as the Roaming row of the SIM
	 * list.
	 */
	public String roamingResult;

	/**
	 * Permission requests are asynchronous, so when one is pending cont stays below 2 here and the
	 * tabs are filled later from onRequestPermissionsResult.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Keeps the display on while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			// Asked on every launch until granted, also after an earlier denial.
			// Request code 1 is the only code onRequestPermissionsResult acts on.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
		}
		else
		{
			// Counts READ_PHONE_STATE as granted; cont reaches 2 only if the network-state branch
			// below also counts.
			cont++;
		}

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			// ACCESS_NETWORK_STATE is requested only when no rationale is suggested, under code 5;
			// onRequestPermissionsResult does not act on code 5, so this answer alone never calls
			// esegui.
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE))
			{
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 5);
			}
		}
		else
		{
			cont++;
		}

		// Example: both already granted gives cont 2 and the tabs are filled now; with
		// READ_PHONE_STATE missing, cont is at most 1 and filling waits for the permission result.
		if(cont==2)
		{
			esegui();
		}


		// Runs right after the request is issued, so on a first launch the toast shows while the
		// permission dialog is still open.
		if(!checkPhoneStatePermission())
		{
			Toast.makeText(getApplicationContext(),"Permessi disattivati.\nVai a 'Impostazioni -> Gestione Applicazioni -> Sim Device Info " +
					"-> Permessi' ed attiva.", Toast.LENGTH_LONG).show();
		}

		/**ADS**/
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// A default request with no extra options; loadAd fetches into the adView banner declared
		// in the layout.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
}

	/**
	 * Checks READ_PHONE_STATE for the app or its caller.
	 */
	private boolean checkPhoneStatePermission() {
		String permission = Manifest.permission.READ_PHONE_STATE;
		// checkCallingOrSelfPermission also succeeds if a current IPC caller holds the permission;
		// outside IPC it checks this app alone.
		int res = getApplicationContext().checkCallingOrSelfPermission(permission);
		return (res == PackageManager.PERMISSION_GRANTED);
	}


	/**
	 * Reached from onCreate and from onRequestPermissionsResult. The CPU and RAM tabs are filled
	 * before the permission check, so they show even when the method returns early; the SIM and
	 * sensor lists are set only with READ_PHONE_STATE granted.
	 */
	public void esegui()
	{

		final TextView cpu= (TextView)findViewById(R.id.textViewCpu);

		TabHost tabHost = (TabHost) findViewById(R.id.tabHost);
		// setup() must run before addTab when the TabHost is found with findViewById rather than
		// hosted by a TabActivity.
		tabHost.setup();

		// Tag strings only identify tabs; the indicator strings are the visible labels, and each
		// content id must be a view inside this TabHost.
		TabHost.TabSpec spec = tabHost.newTabSpec("primo");
		spec.setContent(R.id.tab1);
		spec.setIndicator("SIM");
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("secondo");
		spec.setContent(R.id.tab2);
		spec.setIndicator("DEVICE");
		tabHost.addTab(spec);

		spec = tabHost.newTabSpec("terzo");
		spec.setContent(R.id.tab3);
		spec.setIndicator("CPU");
		tabHost.addTab(spec);


		spec = tabHost.newTabSpec("quarto");
		spec.setContent(R.id.tab4);
		spec.setIndicator("RAM");
		tabHost.addTab(spec);




		String info=getInfoCpu();
		cpu.setText(info);
		getUsedMemorySize();
		TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// Without READ_PHONE_STATE the telephony getters below would throw SecurityException;
		// returning here leaves both ListViews without adapters.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		String simSerialNumber = tMgr.getSimSerialNumber();
		String myTelephoneNumber=tMgr.getLine1Number();
		String operator=tMgr.getNetworkOperatorName();
		String iso=tMgr.getSimCountryIso();
		int simState=tMgr.getSimState();
		String version=tMgr.getDeviceSoftwareVersion();
		String imei=tMgr.getDeviceId();

		if(!tMgr.isNetworkRoaming())
		{
			roamingResult="No";
		}
		else
		{
			roamingResult="Yes";
		}




		ListView list = (ListView)findViewById(R.id.listView);

		// Raw List. Each value is concatenated with "" so a null from TelephonyManager shows as
		// the text "null"; Sim State is the raw int constant, e.g. SIM_STATE_READY appears as 5.
		List nomi = new LinkedList();
		nomi.add(new sim("Icc-Id: ", ""+simSerialNumber));
		nomi.add(new sim("Number Telephone: ",""+myTelephoneNumber));
		nomi.add(new sim("Operator: ",""+operator));
		nomi.add(new sim("Iso: ",""+iso));
		nomi.add(new sim("Sim State: ",""+simState));
		nomi.add(new sim("Version: ",""+version));
		nomi.add(new sim("Roaming: ",""+roamingResult));
		nomi.add(new sim("Imei: ",""+imei));

		// CustomAdapterSim inflates R.layout.simlist itself, so the resource id passed here is
		// only stored by ArrayAdapter.
		list.setAdapter(new CustomAdapterSim(this, R.layout.simlist, nomi) );

		SensorManager mSensorManager= (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		ListView list2 = (ListView)findViewById(R.id.listView2);

		List nomi2 = new LinkedList();

		// Every sensor block follows one pattern: if a default sensor of that type exists, a
		// device row gets its name, vendor, power and version, otherwise the row reads "Not
		// present" with an empty third field. Rows appear in block order, and getDefaultSensor is
		// looked up anew for each value.
		if(mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER).getVendor();

			// Example: vendor V, power 0.13 and version 1 give the third field "Vendor: V\nPower:
			// 0.13 mA \nVersion: 1", shown over three lines.
			nomi2.add(new device("Accelerometer ", "Model: " + nameSensor, "Vendor: " + vendorSensor + "\nPower: " + powerSensor + " mA \n" + "Version: " + versionSensor));
		}
		else
		{
			nomi2.add(new device("Accelerometer: ", "Not present", ""));
		}


		if(mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD).getVendor();

			nomi2.add(new device("Magnetometer ", "Model: "+nameSensor, "Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n"+"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Magnetometer: ", "Not present", ""));
		}



		if(mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE).getVendor();

			nomi2.add(new device("Gyroscope ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n"+"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Gyroscope: ", "Not present", ""));
		}


		if(mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY).getVendor();

			nomi2.add(new device("Sensor Proximity ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n"+"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Proximity: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT).getVendor();

			nomi2.add(new device("Sensor Light ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n"+"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Light: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE).getVendor();

			nomi2.add(new device("Sensor Heart ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Heart: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE).getVendor();

			nomi2.add(new device("Sensor Pressure: ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Pressure: ", "Not present" , ""));
		}


		if(mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE).getVendor();

			nomi2.add(new device("Sensor Temperature Ambient: ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Temperature Ambient: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY).getVendor();

			nomi2.add(new device("Sensor Humidity: ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Humidity: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER).getVendor();

			nomi2.add(new device("Sensor Step Counter: ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Step Counter: ", "Not present" , ""));
		}

		if(mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null)
		{
			String nameSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY).getName();
			float powerSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY).getPower();
			int versionSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY).getVersion();
			String vendorSensor=mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY).getVendor();

			nomi2.add(new device("Sensor Gravity: ", "Model: "+nameSensor,"Vendor: "+vendorSensor+"\nPower: "+powerSensor+" mA "+"\n" +
					"Version: "+versionSensor));
		}
		else
		{
			nomi2.add(new device("Sensor Gravity: ", "Not present" , ""));
		}


		// CustomAdapter inflates R.layout.customlist for each row regardless of the id passed
		// here.
		list2.setAdapter(new  CustomAdapter(this, R.layout.customlist, nomi2) );


	}

	/**
	 * Only request code 1, the READ_PHONE_STATE request from onCreate, is handled. A grant fills
	 * the tabs; a denial, or an empty grantResults array as on an interrupted dialog, leaves them
	 * unfilled.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					esegui();
				}
				break;
		}
	}

	/**
	 * Returns "abi: " plus Build.CPU_ABI and a newline, followed by every line of /proc/cpuinfo,
	 * each re-ended with a newline since readLine strips terminators. When the file is absent it
	 * returns only "no", without the ABI line.
	 */
	private String getInfoCpu()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("abi: ").append(Build.CPU_ABI).append("\n");
		if (new File("/proc/cpuinfo").exists())
		{
			try
			{
				BufferedReader br = new BufferedReader(new FileReader(new File("/proc/cpuinfo")));
				String aLine;
				while ((aLine = br.readLine()) != null)
				{
					sb.append(aLine + "\n");
				}
				br.close();
			}
			catch (IOException e)
			{
				// On an IOException the text read so far is still returned below.
				e.printStackTrace();
			}
			return  sb.toString();

		}
		else
			return "no";

	}

	/**
	 * Returns nothing; it writes five RAM figures into the RAM tab's TextViews. The JELLY_BEAN
	 * target covers MemoryInfo.totalMem, which the platform added in API 16.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void getUsedMemorySize()
	{
		TextView ramTotale= (TextView)findViewById(R.id.textViewRamTotal);
		TextView ramUsata= (TextView)findViewById(R.id.textViewRamUsage);
		TextView ramFree= (TextView)findViewById(R.id.textViewRamFree);
		TextView ramFreePerc= (TextView)findViewById(R.id.textViewRamPercFree);
		TextView ramUsatePerc= (TextView)findViewById(R.id.textViewRamPercUsage);

		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// Integer division by 1048576 (2^20) truncates to whole MiB. Example: totalMem
		// 3,000,000,000 and availMem 1,000,000,000 give memTotal 2861, available 953 and memUsage
		// 1907, so used plus free can be one below the total.
		long availableMegs = mi.availMem / 1048576L;
		long memTotal=mi.totalMem / 1048576L;
		long memUsage=(mi.totalMem-mi.availMem) / 1048576L;
		// Percentages come from the truncated MiB values; with the numbers above, 1907/2861 gives
		// 66.65 % used and 100 minus that, 33.35 % free.
		float percUsage=((float)memUsage/(float)memTotal)*100;

		ramTotale.setText("Ram Total:  "+memTotal+" Mb");
		ramUsata.setText("Ram Usage:  "+memUsage+" Mb");
		ramFree.setText("Ram Free:  "+availableMegs+" Mb");
		// %.2f uses the default locale, so the decimal separator can be a comma.
		ramUsatePerc.setText("Ram Usage: "+String.format("%.2f",percUsage)+" %");
		ramFreePerc.setText("Ram Free: "+String.format("%.2f",(100-(percUsage)))+" %");

	}


	/**
	 * Adapter per la lista dei sensori.*/
	public class CustomAdapter extends ArrayAdapter<device>
	{

		/**
		 * Accepts a raw List; getView reads each element through getItem as a device, so any other
		 * element type fails there.
		 */
		public CustomAdapter(Context context, int textViewResourceId, List objects)
		{
			super(context, textViewResourceId, objects);
		}

		/**
		 * Inflates a fresh customlist row on every call and ignores convertView, so rows are never
		 * reused; the three TextViews take the item's getNome, getTelefono and getVoltage strings.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Context mContext = this.getContext();
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflating with a null parent means the row root's layout params from XML are not
			// applied.
			View v =  mInflater.inflate(R.layout.customlist, null);
			TextView nomeEta = (TextView) v.findViewById(R.id.textViewName);
			TextView telefonoEta = (TextView) v.findViewById(R.id.textViewNumber);
			TextView voltageEta = (TextView) v.findViewById(R.id.textViewVoltage);

			device item= this.getItem(position);

			nomeEta.setText(item.getNome());
			telefonoEta.setText(item.getTelefono());
			voltageEta.setText(item.getVoltage());


			return v;

		}

	}


	/**
	 * Adapter per la lista dei dati SIM.*/
	public class CustomAdapterSim extends ArrayAdapter<sim>
	{

		public CustomAdapterSim(Context context, int textViewResourceId, List objects)
		{
			super(context, textViewResourceId, objects);
		}

		/**
		 * Same pattern as CustomAdapter with the simlist layout: a new row per call, with two
		 * TextViews set from the item's getNome and getData.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Context mContext = this.getContext();
			LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v =  mInflater.inflate(R.layout.simlist, null);
			TextView nomeEta = (TextView) v.findViewById(R.id.textViewNameSim);
			TextView telefonoEta = (TextView) v.findViewById(R.id.textViewData);

			sim item= this.getItem(position);


			nomeEta.setText(item.getNome());
			telefonoEta.setText(item.getData());


			return v;

		}

	}

	/**
	 * OVERRIDE TASTO BACK*/
	@Override
	public void onBackPressed()
	{
		// Ends the activity directly instead of delegating to super.
		this.finish();
	}

	/**
	 * INFLATE MENU*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returning true makes the inflated menu display.
		return true;
	}

	/**
	 * SELEZIONE OPTIONSMENU CON ID*/
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
			case R.id.exit:
				finish();
				break;

			// share and share2 send the same plain-text subject and message through a chooser
			// titled "Share".
			case R.id.share:
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "SIM + DEVICE INFO");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Scarica subito e controlla il tuo smartphone! \n" +
						"https://play.google.com/store/apps/details?id=com.alladex.simdeviceinfo");
				startActivity(Intent.createChooser(sharingIntent, "Share"));
				break;

			case R.id.share2:
				Intent sharingIntent2 = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent2.setType("text/plain");
				sharingIntent2.putExtra(android.content.Intent.EXTRA_SUBJECT, "SIM + DEVICE INFO");
				sharingIntent2.putExtra(android.content.Intent.EXTRA_TEXT, "Scarica subito e controlla il tuo smartphone! \n" +
						"https://play.google.com/store/apps/details?id=com.alladex.simdeviceinfo");
				startActivity(Intent.createChooser(sharingIntent2, "Share"));
				break;

			case R.id.policy:

				// Policy loads its page only when a network is connected.
				Intent prefs = new Intent(MainActivity.this, Policy.class);
				startActivity(prefs);
				break;

			case R.id.app:

				Intent app = new Intent(getApplicationContext(), App.class);
				startActivity(app);
				break;

			case R.id.permission:
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				// Opens the system details page for this package, where the user can turn on the
				// permissions the toast in onCreate refers to.
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(intent);
				break;

		}

		// Handled items are not reported as consumed by themselves; the result is whatever the
		// base Activity returns.
		return super.onOptionsItemSelected(item);
	}

}
