/*
 * Drives one Robolectric run of the main screen and writes every tab's visible text to standard
 * output, one header line per tab followed by its lines. start selects each tab in turn through
 * the TabHost shadow, print walks the tab's content view recursively, and text flattens one list
 * row. MainActivityTest also uses text, so rows there compare as their texts joined by single
 * spaces.
 */
package com.alladex.simdeviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start: plays the host's part (the user accepts the phone-state dialog, the system grants the
 * network-state permission at install), launches MainActivity and prints what each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start()
	{
		// Both permissions must be granted before the activity is built; without READ_PHONE_STATE
		// it asks for the permission and builds no tabs, as MainActivityTest shows.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabHost = (TabHost) activity.findViewById(R.id.tabHost);
		ShadowTabHost tabs = shadowOf(tabHost);
		// Four tabs are assumed. Each setCurrentTab call makes getCurrentTabSpec return that tab's
		// spec, whose content view is then printed.
		for (int i = 0; i < 4; i++)
		{
			tabHost.setCurrentTab(i);
			TabHost.TabSpec spec = tabs.getCurrentTabSpec();
			System.out.println("== " + shadowOf(spec).getIndicatorLabel());
			print(activity.findViewById(shadowOf(spec).getContentViewId()));
		}
	}

	/**
	 * Prints each text of the view, and each row of a list as its adapter draws it, on a line.
	 */
	private static void print(View view)
	{
		if (view instanceof ListView)
		{
			ListView list = (ListView) view;
			// Each row is drawn fresh by getView with no recycled view, so rows that would be off
			// screen are printed too; newlines inside a row become spaces.
			for (int i = 0; i < list.getAdapter().getCount(); i++)
			{
				System.out.println(text(list.getAdapter().getView(i, null, list)).replace('\n', ' '));
			}
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i));
			}
		}
		else if (view instanceof TextView)
		{
			System.out.println(((TextView) view).getText());
		}
	}

	/**
	 * The texts of a row, one after the other.
	 */
	static String text(View view)
	{
		if (view instanceof TextView)
		{
			return ((TextView) view).getText().toString();
		}
		StringBuilder sb = new StringBuilder();
		// The loop re-checks ViewGroup on every pass, so a view that is neither a TextView nor a
		// group gives an empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			String part = text(((ViewGroup) view).getChildAt(i));
			// A space goes between parts only when both sides have text, so empty children add
			// nothing: "A", "", "B" gives "A B".
			sb.append(sb.length() > 0 && part.length() > 0 ? " " : "").append(part);
		}
		return sb.toString();
	}
}
