/*
 * Opens a detail dialog when a network row is tapped. It looks up the WifiNetwork at the tapped
 * position and writes security, signal and recommendation sections into one message. When a
 * matching scan result exists and location permission is granted, it can append a vulnerability
 * report. The finished text goes to the dialog and also to a ShareReportListener, so the shared
 * report matches what the user sees.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import java.util.List;

import security.AnalysisResult;
import security.VulnerabilityAnalyzer;

public final class NetworkItemClickListener implements AdapterView.OnItemClickListener {

    public final WifiSecurityCheck activity;

    public NetworkItemClickListener(WifiSecurityCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null list, or a position at or past the end of the list, ends the click with no
        // dialog.
        if (activity.networks == null || position >= activity.networks.size()) {
            return;
        }

        WifiNetwork network = activity.networks.get(position);
        if (network == null) return;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle("Network Analysis: " + network.displayName());

        StringBuilder message = new StringBuilder();

        // Security Information Section
        message.append("🔒 Security Information:\n");
        StringBuilder securityInfo = new StringBuilder();
        securityInfo.append(String.format("Security Type: %s\n", network.securityType));
        securityInfo.append(String.format("Authentication: %s\n", network.authentication.name()));

        // The evil-twin warning and the hidden note are independent, so a network can show both,
        // one or neither.
        if (network.evilTwinSuspected) {
            securityInfo.append("\u26a0\ufe0f Warning: Potential Evil Twin Attack Detected!\n");
        }
        if (network.hidden) {
            securityInfo.append("Note: This is a hidden network\n");
        }
        message.append(securityInfo.toString());

        // Signal Information Section
        message.append("\n📡 Signal Information:\n");
        StringBuilder signalInfo = new StringBuilder();
        signalInfo.append(String.format("Signal Strength: %d dBm\n", network.signalStrength));
        signalInfo.append(String.format("Signal-to-Noise Ratio: %d dB\n", network.signalToNoise));
        // The interference line appears only for a positive count, so a count of 0 shows nothing.
        if (network.interferenceCount > 0) {
            signalInfo.append(String.format("Channel Interference: %d overlapping networks\n", network.interferenceCount));
        }
        message.append(signalInfo.toString());

        // Recommendation Section
        message.append("\n💡 Recommendations:\n");
        message.append(network.recommendations).append("\n");

        // Check for advanced vulnerabilities
        ScanResult foundResult = null;
        // The first scan result whose BSSID equals the network's bssid wins. If none matches, the
        // whole vulnerability step is skipped without a prompt.
        if (activity.scanResults != null && !activity.scanResults.isEmpty()) {
            for (ScanResult result : activity.scanResults) {
                if (result.BSSID.equals(network.bssid)) {
                    foundResult = result;
                    break;
                }
            }
        }
        if (foundResult != null) {
            // The permission is checked against hostActivity, not against this activity.
            if (ContextCompat.checkSelfPermission(activity.hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // The analysis gets the matched result plus a fresh list from wifiManager, not the
                // cached activity.scanResults it was matched in.
                List<ScanResult> scanResults = activity.wifiManager.getScanResults();
                StringBuilder vulnReport = new StringBuilder();

                // Analysis needs a non-null analyzer and the "enableAdvancedAnalysis" preference,
                // which counts as on when unset. If either check fails, vulnReport stays empty and
                // appending it adds nothing.
                if (CallbackBase.vulnerabilityAnalyzer != null
                        && CallbackBase.settings.preferences.getBoolean("enableAdvancedAnalysis", true)) {
                    AnalysisResult analysis = VulnerabilityAnalyzer.analyze(foundResult, scanResults);
                    List<Vulnerability> vulnerabilities = analysis.vulnerabilities;
                    // An empty list yields a single all-clear line. For example, two
                    // vulnerabilities give two three-line blocks, each with issue, description and
                    // recommendation.
                    if (!vulnerabilities.isEmpty()) {
                        vulnReport.append("\n\ud83d\udee1\ufe0f Security Vulnerabilities Found:\n\n");
                        for (Vulnerability vuln : vulnerabilities) {
                            vulnReport.append("Issue: ").append(vuln.issue).append("\n");
                            vulnReport.append("Description: ").append(vuln.description).append("\n");
                            vulnReport.append("Recommendation: ").append(vuln.recommendation).append("\n\n");
                        }
                    } else {
                        vulnReport.append("\n✅ No known vulnerabilities detected.\n");
                    }
                }
                message.append(vulnReport.toString());
            } else {
                // The permission request uses code 100. The dialog still opens right after, just
                // without a vulnerability section.
                ActivityCompat.requestPermissions(activity.hostActivity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        100);
                Toast.makeText(activity.hostActivity, "Location permission is required to check Wi-Fi vulnerabilities.", Toast.LENGTH_LONG).show();
            }
        }

        // Set dialog content and buttons
        String dialogMessage = message.toString();
        builder.setMessage(dialogMessage);

        // The listener receives the exact dialog text, which it embeds below its own header when
        // sharing.
        ShareReportListener shareListener = new ShareReportListener(activity, network, dialogMessage);
        builder.setNeutralButton("Share Report", shareListener);

        DialogClickListener dismissListener = new DialogClickListener(1);
        builder.setPositiveButton("OK", dismissListener);

        builder.create().show();
    }
}
