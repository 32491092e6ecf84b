/*
 * Drives WifiSecurityCheck through Robolectric to check the permission request, a manual scan and
 * how its results reach the list, one scan at a time, the battery-saver block and the auto-scan
 * loop. Each test sets the networks a scan will find, acts through touches or the switch, and then
 * drains or advances the main looper before it asserts. Scans are counted as the broadcasts with
 * the scan-results action that the shadow application has recorded. Whether scanning is wired up
 * is judged by whether a receiver for that action is registered.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Permissions, the manual scan with its results in the list, auto-scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanningTest {

    private static final Intent SCAN_RESULTS = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

    private static long scansStarted() {
        return shadowOf(Phone.app()).getBroadcastIntents().stream()
                .filter(intent -> SCAN_RESULTS.getAction().equals(intent.getAction())).count();
    }

    private static boolean receiverRegistered() {
        return !shadowOf(Phone.app()).getReceiversForIntent(SCAN_RESULTS).isEmpty();
    }

    @Test
    public void permissionsAreRequestedThenGrantedStartScanningAndDeniedFinish() {
        Phone.set(true, true, false);
        WifiSecurityCheck granted = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        // The app is expected to ask under request code 123, and the results below are sent back
        // under the same code.
        assertEquals(123, shadowOf(granted).getLastRequestedPermission().requestCode);
        assertFalse(receiverRegistered());
        // 0 is PackageManager.PERMISSION_GRANTED, given for each of the four entries.
        int[] allGranted = {0, 0, 0, 0};
        // The result is handed over directly, so the shadow application still has none of the
        // permissions granted.
        granted.onRequestPermissionsResult(123, WifiSecurityCheck.REQUIRED_PERMISSIONS, allGranted);
        assertTrue(receiverRegistered());

        // This second activity therefore also starts without permissions and asks again.
        WifiSecurityCheck denied = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        // One denial among four grants is enough for a toast and a finishing activity.
        int[] oneDenied = {0, PackageManager.PERMISSION_DENIED, 0, 0};
        denied.onRequestPermissionsResult(123, WifiSecurityCheck.REQUIRED_PERMISSIONS, oneDenied);
        assertEquals("Required permissions not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void scanButtonFillsTheListInOrder() {
        WifiSecurityCheck activity = Phone.start();
        // Home, at -50, is expected in the first row and the empty-SSID network at -70 in the
        // second.
        Phone.around(Phone.network("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                Phone.network("", "00:00:00:00:00:02", "[ESS]", -70, 5180));
        Phone.press(activity.scanButton);

        assertEquals(2, activity.networkListView.getAdapter().getCount());
        TextView firstRow = activity.networkAdapter.getView(0, null, activity.networkListView)
                .findViewById(android.R.id.text1);
        assertEquals("Home", firstRow.getText().toString());
        assertEquals("<Hidden Network>", activity.networks.get(1).displayName());
        assertEquals("Networks found: 2", activity.networkCountText.getText().toString());
        // Hours, minutes and seconds must each be exactly two digits.
        assertTrue(activity.lastScanText.getText().toString().matches("Last scan: \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(activity.scanInProgress);
    }

    @Test
    public void oneScanAtATime() {
        WifiSecurityCheck activity = Phone.start();
        Phone.around(Phone.network("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        // Both taps go in before any idle(), so both posted clicks run in the same drain, and only
        // one scan may start from them.
        Phone.down(activity.scanButton);
        Phone.up(activity.scanButton);
        Phone.down(activity.scanButton);
        Phone.up(activity.scanButton);
        Phone.idle();
        assertEquals(1, scansStarted());

        Phone.press(activity.scanButton);
        assertEquals(2, scansStarted());
    }

    @Test
    public void batterySaverBlocksScansUnderTwentyPercent() {
        WifiSecurityCheck activity = Phone.start();
        Phone.around(Phone.network("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        // commit() writes synchronously, so the setting is in place when the tap is handled.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("batterySaver", true).commit();
        // 39 of 200 is 19.5 percent, below twenty, so the tap is refused. The broadcast is sticky,
        // so a later registration for ACTION_BATTERY_CHANGED still returns it.
        Phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 39).putExtra(BatteryManager.EXTRA_SCALE, 200));
        Phone.press(activity.scanButton);
        assertEquals("Scanning disabled: Battery saver mode active", ShadowToast.getTextOfLatestToast());
        assertEquals(0, scansStarted());

        // 40 of 200 is exactly twenty percent, which no longer blocks, so this scan starts.
        Phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 200));
        Phone.press(activity.scanButton);
        assertEquals(1, scansStarted());
    }

    @Test
    public void autoScanSwitchRunsTheLoopEveryThirtySecondsUntilOff() {
        WifiSecurityCheck activity = Phone.start();
        Phone.around(Phone.network("Home", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        // Turning the switch on is expected to scan at once, which the first idle() shows, and
        // again after 30 seconds of looper time.
        activity.autoScanSwitch.setChecked(true);
        Phone.idle();
        assertTrue(activity.autoScanEnabled);
        assertEquals(1, scansStarted());
        Phone.idleFor(30);
        assertEquals(2, scansStarted());

        activity.autoScanSwitch.setChecked(false);
        // Sixty more seconds bring no new scan, so switching off must cancel the pending repeat.
        Phone.idleFor(60);
        assertFalse(activity.autoScanEnabled);
        assertEquals(2, scansStarted());
    }
}
