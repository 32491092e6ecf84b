/*
 * Scans the given results through the main screen, taps a row and reads the dialog text. It checks
 * the analysis built from WifiScanner's ratings plus the vulnerability list, and the two things
 * that turn that list off: a denied location permission and the enableAdvancedAnalysis setting. It
 * also checks the shared report, the tips dialog opening on release, and the four security-level
 * rows.
 */
package com.valrolio.wifisecuritycheck;

import static com.valrolio.wifisecuritycheck.Phone.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The network analysis, its shared report, the tips and the security levels. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {

    /**
     * Rows follow the order of the given results, since analyze keeps scan order; the taps below
     * rely on it.
     */
    private static WifiSecurityCheck scanned(ScanResult... around) {
        WifiSecurityCheck activity = Phone.start();
        Phone.around(around);
        Phone.press(activity.scanButton);
        return activity;
    }

    /**
     * Clicks by position with no view; idling runs posted work before the dialog's text is read.
     */
    private static String tap(WifiSecurityCheck activity, int row) {
        activity.networkListView.performItemClick(null, row, row);
        Phone.idle();
        return Phone.dialogText();
    }

    @Test
    public void tappedRowOpensItsAnalysis() {
        // Home at 2412 and Next door at 2422 are 10 MHz apart, under 25, giving 1 overlapping
        // network. -50 dBm against the -95 floor gives 45 dB.
        WifiSecurityCheck activity = scanned(network("Home", "1", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                network("Next door", "2", "[WPA2-PSK-CCMP][ESS]", -60, 2422));
        String text = tap(activity, 0);
        assertTrue(text.contains("Network Analysis: Home"));
        assertTrue(text.contains("Security Type: WPA2-Personal\nAuthentication: WPA2\n"));
        assertTrue(text.contains("Signal Strength: -50 dBm\nSignal-to-Noise Ratio: 45 dB\n"));
        assertTrue(text.contains("Channel Interference: 1 overlapping networks"));
        // WPA2 with CCMP, no WPS, at -50 dBm adds no recommendation, so only the fallback line
        // shows.
        assertTrue(text.contains("💡 Recommendations:\n- No weaknesses found"));
        assertTrue(text.contains("No known vulnerabilities detected."));
    }

    @Test
    public void vulnerabilitiesOfEachKindAreListed() {
        // Scores: the open Cafe gets 0, the WPA/TKIP/WPS Cafe 40 - 15 - 10 = 15, the hidden WEP
        // network 10. Only row 1 gets evilTwinSuspected, because the other Cafe scores lower.
        WifiSecurityCheck activity = scanned(network("Cafe", "1", "[ESS]", -50, 2412),
                network("Cafe", "2", "[WPA-PSK-TKIP][ESS][WPS]", -50, 5180),
                network("", "3", "[WEP][ESS]", -50, 5500));
        String open = tap(activity, 0);
        assertTrue(open.contains("Issue: Open network"));
        assertTrue(open.contains("Issue: Possible evil twin\nDescription: Another access point (2)"));
        String wpa = tap(activity, 1);
        assertTrue(wpa.contains("Warning: Potential Evil Twin Attack Detected!"));
        assertTrue(wpa.contains("Issue: Outdated WPA/TKIP encryption"));
        assertTrue(wpa.contains("Issue: WPS enabled"));
        String wep = tap(activity, 2);
        assertTrue(wep.contains("Note: This is a hidden network"));
        assertTrue(wep.contains("Issue: WEP encryption"));
        // The hidden network has an empty SSID, which the twin check skips.
        assertFalse(wep.contains("evil twin"));
    }

    @Test
    public void withoutFineLocationItIsRequestedAndTheVulnerabilitiesLeftOut() {
        WifiSecurityCheck activity = scanned(network("Cafe", "1", "[ESS]", -50, 2412));
        // Denied after the scan, so only the tap sees it. The expected outcome is a request with
        // code 100, a toast, and the analysis without any Issue lines.
        shadowOf(Phone.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String text = tap(activity, 0);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("Location permission is required to check Wi-Fi vulnerabilities.", ShadowToast.getTextOfLatestToast());
        assertTrue(text.contains("Network Analysis: Cafe"));
        assertFalse(text.contains("Issue:"));
    }

    @Test
    public void advancedAnalysisOffLeavesTheVulnerabilitiesOut() {
        WifiSecurityCheck activity = scanned(network("Cafe", "1", "[ESS]", -50, 2412));
        // With this setting false, neither issues nor the no-vulnerabilities line appear, while
        // the recommendations still do.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("enableAdvancedAnalysis", false).commit();
        String text = tap(activity, 0);
        assertTrue(text.contains("💡 Recommendations:"));
        assertFalse(text.contains("Issue:"));
        assertFalse(text.contains("No known vulnerabilities"));
    }

    @Test
    public void shareReportSendsTheFullReport() {
        WifiSecurityCheck activity = scanned(network("", "00:00:00:00:00:03", "[WEP][ESS]", -50, 5500));
        tap(activity, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Phone.idle();
        // The neutral button of the analysis dialog shares the report through a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("WiFi Security Report - <Hidden Network>", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String report = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(report.contains("SSID: <Hidden Network>\nBSSID: 00:00:00:00:00:03\n"));
        // WEP scores 10, which level maps to POOR, hence POOR (10%).
        assertTrue(report.contains("Security Level: POOR (10%)\n"));
        assertTrue(report.contains("Frequency: 5500 MHz"));
        assertTrue(report.contains("Detailed Analysis\n----------------\n🔒 Security Information:"));
    }

    @Test
    public void tipsOpenOnRelease() {
        WifiSecurityCheck activity = Phone.start();
        Phone.down(activity.tipsLayout);
        // After only the press, no dialog text is found; the tips appear on release.
        assertEquals("", Phone.dialogText());
        Phone.up(activity.tipsLayout);
        assertTrue(Phone.dialogText().startsWith("WiFi Security Tips\n🌐 Best Practices"));
    }

    @Test
    public void securityLevelsListFourColouredRows() {
        WifiSecurityCheck activity = Phone.start();
        Phone.press(activity.infoLayout);
        LinearLayout levels = ShadowDialog.getLatestDialog().findViewById(R.id.securityLevelsContainer);
        String[] names = {"EXCELLENT", "MODERATE", "WEAK", "POOR"};
        // Names and colours are listed best first, in the order of SecurityLevels and LEVEL_NAMES.
        int[] colours = {0xFF4CAF50, 0xFFFFA000, 0xFFFF5722, 0xFFF44336};
        assertEquals(4, levels.getChildCount());
        for (int i = 0; i < 4; i++) {
            LinearLayout row = (LinearLayout) levels.getChildAt(i);
            assertEquals(colours[i], ((ColorDrawable) row.getChildAt(0).getBackground()).getColor());
            assertEquals(names[i], ((TextView) row.getChildAt(1)).getText().toString());
        }
    }
}
