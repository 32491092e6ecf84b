/*
 * Builds the main activity through a full lifecycle and checks its start-up title, labels, banner
 * and enabled auto-scan switch. It then tears the activity down and expects no receiver left for
 * the scan-results broadcast.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.Robolectric;

/** The main screen opens, and closing it unregisters the scan receiver. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void opensWithTitleAndTextsAndUnregistersOnDestroy() {
        Phone.set(true, true, true);
        ActivityController<WifiSecurityCheck> controller = Robolectric.buildActivity(WifiSecurityCheck.class).setup();
        WifiSecurityCheck activity = controller.get();
        // Idles so posted start-up work runs before the labels are read.
        Phone.idle();

        assertEquals("WiFi Security Check", activity.getSupportActionBar().getTitle());
        assertEquals("Last scan: Never", activity.lastScanText.getText().toString());
        // Before any scan both labels keep their start-up texts; ScanResultReceiver replaces them.
        assertEquals("No networks scanned", activity.networkCountText.getText().toString());
        assertEquals(1, activity.adViewContainer.getChildCount());
        assertTrue(activity.autoScanSwitch.isEnabled());

        // Destroying must unregister ScanResultReceiver; otherwise the shadow app would still list
        // it for SCAN_RESULTS_AVAILABLE_ACTION.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(Phone.app()).getReceiversForIntent(
                new android.content.Intent(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)).isEmpty());
    }
}
