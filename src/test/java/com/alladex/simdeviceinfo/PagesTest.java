/*
 * Checks the two WebView pages under Robolectric. The network-state permission is granted before
 * every test, each activity is built through setup, and loaded reads the last URL handed to the
 * shadow WebView. Policy is checked twice: online, where it loads its page with JavaScript on, and
 * with no active network, where it loads nothing and shows a toast.
 */
package com.alladex.simdeviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
	@Before
	public void grant()
	{
		// @Before runs ahead of each test, so the permission is in place before any activity is
		// created.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
	}

	private static String loaded(Activity activity)
	{
		// Gives null when the WebView was never asked to load anything.
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void policyLoadsItsPageWhenConnectedAndToastsWhenOffline()
	{
		Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
		assertEquals("http://www.policy-host.example/apps/sim_device_info/SimDeviceInfo_Policy.html", loaded(policy));
		assertTrue(((WebView) policy.findViewById(R.id.webview)).getSettings().getJavaScriptEnabled());
		assertNull(ShadowToast.getLatestToast());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a Policy built afterwards skips loading and shows "Connessione
		// assente." instead.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Policy offline = Robolectric.buildActivity(Policy.class).setup().get();
		assertNull(loaded(offline));
		assertEquals("Connessione assente.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appLoadsTheAppsPage()
	{
		// App is checked with the network left as the shadow provides it by default.
		assertEquals("http://www.policy-host.example/apps/", loaded(Robolectric.buildActivity(App.class).setup().get()));
	}
}
