/*
 * Shows a policy page in a WebView with JavaScript enabled, loading it only when isConnected
 * reports an active network that is available and connected; otherwise a long toast reports no
 * connection and the WebView stays empty.
 */
package com.alladex.simdeviceinfo;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

public class Policy extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy);

		if(isConnected())
		{
			WebView web = (WebView) findViewById(R.id.webview);
			web.getSettings().setJavaScriptEnabled(true);
			web.loadUrl("http://www.policy-host.example/apps/sim_device_info/SimDeviceInfo_Policy.html");
		}
		else
		{
			Toast.makeText(getApplicationContext(),"Connessione assente.",Toast.LENGTH_LONG).show();
		}


	}

	/**
	 * getActiveNetworkInfo is queried once for all checks. It returns null when no network is
	 * active.
	 */
	public boolean isConnected() {
		ConnectivityManager connMgr = (ConnectivityManager)
				getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// The null check must come first; the && short-circuit keeps isAvailable and isConnected
		// from being called on null.
		return (networkInfo != null
				&& networkInfo.isAvailable()
				&& networkInfo.isConnected());
	}


}
