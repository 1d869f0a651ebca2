/*
 * Checks the main screen under Robolectric. Each test first sets fake system state (telephony,
 * sensors, memory, permissions) through shadows, then launches the activity, then reads back tab
 * labels, list rows and texts. The launch, tabs, row and text helpers wrap the shadow calls.
 * Toasts and permission requests are read from Robolectric's shadows.
 */
package com.alladex.simdeviceinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The application context; shadowing its system services changes what each launched
	 * MainActivity reads.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Grants exactly the given permissions on the application, then runs a fresh MainActivity
	 * through setup; with no arguments, nothing is granted.
	 */
	private MainActivity launch(String... granted)
	{
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private MainActivity launch()
	{
		return launch(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
	}

	/**
	 * Reads each tab's indicator label by its tag. A tag that was never added gives null, so an
	 * activity that built no tabs yields four nulls.
	 */
	private static String[] tabs(MainActivity activity)
	{
		TabHost tabHost = (TabHost) activity.findViewById(R.id.tabHost);
		String[] labels = new String[4];
		String[] tags = {"primo", "secondo", "terzo", "quarto"};
		for (int i = 0; i < 4; i++)
		{
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tags[i]);
			labels[i] = spec == null ? null : shadowOf(spec).getIndicatorLabel();
		}
		return labels;
	}

	/**
	 * Builds the row with getView and no recycled view, then flattens it, so the result is the
	 * row's texts joined by single spaces.
	 */
	private static String row(MainActivity activity, int listId, int position)
	{
		ListView list = (ListView) activity.findViewById(listId);
		return Launcher.text(list.getAdapter().getView(position, null, list));
	}

	private static String text(MainActivity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launchWithBothPermissionsShowsFourTabsAndNoToast()
	{
		MainActivity activity = launch();
		assertArrayEquals(new String[]{"SIM", "DEVICE", "CPU", "RAM"}, tabs(activity));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void simTabShowsWhatTelephonyReports()
	{
		// Telephony values are set before launch. The line number is null, so the expected row
		// shows the text "null".
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setSimSerialNumber("8939000000000000001");
		telephony.setLine1Number(null);
		telephony.setNetworkOperatorName("Op");
		telephony.setSimCountryIso("it");
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		telephony.setDeviceSoftwareVersion("01");
		telephony.setDeviceId("350000000000001");
		telephony.setIsNetworkRoaming(true);
		MainActivity activity = launch();
		// Each row is a label, a colon, two spaces and the value; "5" is the value of
		// SIM_STATE_READY, and roaming true shows as Yes.
		String[] expected = {"Icc-Id:  8939000000000000001", "Number Telephone:  null", "Operator:  Op", "Iso:  it",
				"Sim State:  5", "Version:  01", "Roaming:  Yes", "Imei:  350000000000001"};
		assertEquals(8, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
		for (int i = 0; i < 8; i++)
		{
			assertEquals(expected[i], row(activity, R.id.listView, i));
		}

		// A new activity is launched to read the changed flag; row 6 is the roaming row.
		telephony.setIsNetworkRoaming(false);
		assertEquals("Roaming:  No", row(launch(), R.id.listView, 6));
	}

	@Test
	public void deviceTabShowsElevenSensorRows()
	{
		// Only one sensor is added, yet the list still has eleven rows; types with no sensor show
		// "Not present".
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(accelerometer).setName("Acc");
		// Vendor, power and version have no shadow setters, so the Sensor fields are set by
		// reflection.
		ReflectionHelpers.setField(accelerometer, "mVendor", "Vend");
		ReflectionHelpers.setField(accelerometer, "mPower", 0.5f);
		ReflectionHelpers.setField(accelerometer, "mVersion", 3);
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		MainActivity activity = launch();
		assertEquals(11, ((ListView) activity.findViewById(R.id.listView2)).getAdapter().getCount());
		// The first row joins its texts with spaces, and power 0.5 is followed by the unit mA.
		assertEquals("Accelerometer  Model: Acc Vendor: Vend\nPower: 0.5 mA \nVersion: 3", row(activity, R.id.listView2, 0));
		assertEquals("Magnetometer:  Not present", row(activity, R.id.listView2, 1));
		assertEquals("Sensor Gravity:  Not present", row(activity, R.id.listView2, 10));
	}

	@Test
	public void cpuTabShowsAbiThenCpuinfo() throws Exception
	{
		// The expected text comes from the machine running the test, not from a fake.
		List<String> cpuinfo = Files.readAllLines(Paths.get("/proc/cpuinfo"));
		// The limit -1 keeps trailing empty pieces, so a final newline counts toward lines.length.
		String[] lines = text(launch(), R.id.textViewCpu).split("\n", -1);
		assertEquals("abi: " + Build.CPU_ABI, lines[0]);
		assertEquals(cpuinfo.get(0), lines[1]);
		assertEquals(cpuinfo.size() + 2, lines.length);
	}

	@Test
	public void ramTabShowsMegabytesAndPercentages()
	{
		// The US locale fixes the decimal point in the percentages, which other locales may print
		// as a comma.
		Locale.setDefault(Locale.US);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Worked numbers: 3000000000 / 1048576 = 2861.02 gives 2861 Mb total; 1000000000 free
		// gives 953 Mb; the used 2000000000 gives 1907 Mb. Usage 66.666 is cut to 66.66 rather
		// than rounded, and free reads 33.34, what remains of 100.
		info.totalMem = 3000000000L;
		info.availMem = 1000000000L;
		ShadowActivityManager activityManager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
		activityManager.setMemoryInfo(info);
		MainActivity activity = launch();
		assertEquals("Ram Total:  2861 Mb", text(activity, R.id.textViewRamTotal));
		assertEquals("Ram Usage:  1907 Mb", text(activity, R.id.textViewRamUsage));
		assertEquals("Ram Free:  953 Mb", text(activity, R.id.textViewRamFree));
		assertEquals("Ram Usage: 66.66 %", text(activity, R.id.textViewRamPercUsage));
		assertEquals("Ram Free: 33.34 %", text(activity, R.id.textViewRamPercFree));
	}

	@Test
	public void phoneStateIsRequestedAndOnlyAGrantedResultForCodeOneFillsTheTabs()
	{
		// Without READ_PHONE_STATE the activity asks for it with request code 1, the code the
		// results below must carry.
		assertEquals(1, shadowOf(launch(Manifest.permission.ACCESS_NETWORK_STATE)).getLastRequestedPermission().requestCode);
		// Relaunched after the user denied once: the system now asks for a rationale.
		shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
		MainActivity activity = launch(Manifest.permission.ACCESS_NETWORK_STATE);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
		// With a rationale due, a toast starting "Permessi disattivati." appears and no tab is
		// built.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permessi disattivati."));
		assertArrayEquals(new String[4], tabs(activity));

		String[] asked = {Manifest.permission.READ_PHONE_STATE};
		// A denied result, an empty result array and a wrong request code all leave the tabs
		// unbuilt. In the code-5 case the permission is already granted, so only the code decides.
		activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
		activity.onRequestPermissionsResult(1, asked, new int[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		activity.onRequestPermissionsResult(5, asked, new int[]{PackageManager.PERMISSION_GRANTED});
		assertArrayEquals(new String[4], tabs(activity));

		// Only code 1 with a granted first result builds the tabs and fills the SIM list.
		activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
		assertArrayEquals(new String[]{"SIM", "DEVICE", "CPU", "RAM"}, tabs(activity));
		assertEquals(8, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
	}

	@Test
	public void optionsMenuItemsDoWhatTheySay()
	{
		MainActivity activity = launch();
		// RoboMenu lets the activity inflate its menu without a window; six items are expected.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(6, menu.size());

		// Both share items start the same chooser wrapping a plain-text ACTION_SEND.
		for (int id : new int[]{R.id.share, R.id.share2})
		{
			activity.onOptionsItemSelected(menu.findItem(id));
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals("SIM + DEVICE INFO", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Scarica subito"));
		}

		activity.onOptionsItemSelected(menu.findItem(R.id.permission));
		Intent settings = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The settings intent names this app by a package: URI.
		assertEquals("package:com.alladex.simdeviceinfo", settings.getDataString());

		activity.onOptionsItemSelected(menu.findItem(R.id.policy));
		assertEquals(Policy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onOptionsItemSelected(menu.findItem(R.id.app));
		assertEquals(App.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		assertFalse(activity.isFinishing());
		// Exit finishes the activity; a second launch checks that Back also finishes it.
		activity.onOptionsItemSelected(menu.findItem(R.id.exit));
		assertTrue(activity.isFinishing());

		MainActivity other = launch();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}
}
