/*
 * Sets the activity_policy layout and, in onCreate, loads the apps page into that layout's WebView
 * without changing any WebView settings first.
 */
package com.alladex.simdeviceinfo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the maker's apps page in a WebView.
 */
public class App extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy);
		((WebView) findViewById(R.id.webview)).loadUrl("http://www.policy-host.example/apps/");
	}
}
