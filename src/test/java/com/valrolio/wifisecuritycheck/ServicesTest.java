/*
 * Checks what WifiSecurityCheck does when Wi-Fi or GPS is off: the dialog at launch and its
 * buttons, the disabled controls, the Wi-Fi and GPS buttons with the screens they open, and the
 * refresh once a service changes. dialogButton() makes one launch per call with permissions
 * granted, so only the services vary, and returns the action of whatever activity the pressed
 * button started. Status changes are asserted only after the main looper has run for a second.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The services dialog, the Wi-Fi and GPS buttons; Wi-Fi off empties the list. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Starts with the services given, then presses the dialog's button; what was started. */
    private static String dialogButton(boolean wifi, boolean gps, String listed, int button) {
        Phone.set(wifi, gps, true);
        WifiSecurityCheck activity = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        Phone.idle();
        String text = Phone.dialogText();
        // Because listed is checked as a prefix, '• WiFi\n\n' also requires the blank line after a
        // lone Wi-Fi entry.
        assertTrue(text.startsWith("Enable Required Services\nPlease enable the following services to use the app:\n\n" + listed));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Phone.idle();
        if (button == DialogInterface.BUTTON_NEGATIVE) {
            assertTrue(activity.isFinishing());
        }
        // The next started activity is null when the button started nothing, as the negative
        // button is expected to do.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getAction();
    }

    @Test
    public void servicesDialogListsWhatIsOffAndOpensItsSettings() {
        assertEquals(Settings.ACTION_WIFI_SETTINGS,
                dialogButton(false, true, "• WiFi\n\n", DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                dialogButton(true, false, "• Location Services (GPS)\n", DialogInterface.BUTTON_POSITIVE));
        // With both services off, the positive button opens Wi-Fi settings rather than location
        // settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS,
                dialogButton(false, false, "• WiFi\n• Location Services (GPS)\n", DialogInterface.BUTTON_POSITIVE));
        assertNull(dialogButton(false, true, "• WiFi\n", DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void gpsOffAtLaunchLeavesScanningDisabled() {
        Phone.set(true, false, true);
        WifiSecurityCheck activity = Robolectric.buildActivity(WifiSecurityCheck.class).setup().get();
        // No idle() is needed, because the controls are expected to be off straight after setup().
        assertFalse(activity.scanButton.isEnabled());
        assertFalse(activity.autoScanSwitch.isEnabled());
    }

    @Test
    public void wifiButtonOpensThePanelAndOneSecondLaterWifiOffEmptiesTheList() {
        WifiSecurityCheck activity = Phone.start();
        Phone.around(Phone.network("Home", "1", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        Phone.press(activity.scanButton);
        activity.toggleWifiButton.performClick();
        ShadowActivity.IntentForResult panel = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.Panel.ACTION_WIFI, panel.intent.getAction());
        // The panel is opened for a result under request code 0; the GPS settings below use 1.
        assertEquals(0, panel.requestCode);

        Phone.wifi().setWifiEnabled(false);
        // Just after Wi-Fi goes off the status is still the green #009900, and it is expected to
        // turn red only after a second of looper time.
        assertEquals(Color.parseColor("#009900"), activity.wifiStatusText.getCurrentTextColor());
        Phone.idleFor(1);
        assertEquals(Color.RED, activity.wifiStatusText.getCurrentTextColor());
        assertEquals(R.drawable.wifno, shadowOf(activity.toggleWifiButton.getBackground()).getCreatedFromResId());
        assertFalse(activity.scanButton.isEnabled());
        // Losing Wi-Fi empties the list and resets both texts, so the earlier scan no longer
        // shows.
        assertEquals(0, activity.networkListView.getAdapter().getCount());
        assertEquals("WiFi is disabled", activity.networkCountText.getText().toString());
        assertEquals("Last scan: Never", activity.lastScanText.getText().toString());
    }

    @Test
    public void gpsButtonOpensLocationSettingsOnlyWhileOffAndTheReturnRefreshes() {
        WifiSecurityCheck activity = Phone.start();
        activity.toggleGpsButton.performClick();
        assertEquals("GPS is already enabled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // GPS goes off while the app runs; granting the permissions again changes nothing.
        Phone.set(true, false, true);
        // Auto-scan is switched on first, so that the test can see the refresh turn it off.
        activity.autoScanSwitch.setChecked(true);
        activity.toggleGpsButton.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);

        // A cancelled result comes back under the same request. GPS is still off, so after a
        // second the GPS status is expected red, and auto-scan and the scan button are expected
        // disabled.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Phone.idleFor(1);
        assertEquals(Color.RED, activity.gpsStatusText.getCurrentTextColor());
        assertEquals(R.drawable.gpsno, shadowOf(activity.toggleGpsButton.getBackground()).getCreatedFromResId());
        assertFalse(activity.autoScanSwitch.isChecked());
        assertFalse(activity.autoScanSwitch.isEnabled());
        assertFalse(activity.scanButton.isEnabled());
    }
}
