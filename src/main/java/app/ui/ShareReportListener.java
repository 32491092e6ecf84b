/*
 * Builds a plain-text report for one network and offers it through the system share chooser. The
 * report joins a header with a timestamp, the network's fields and the dialog text passed in at
 * construction. If no app can take the share, the user sees a short toast and nothing else
 * happens.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ShareReportListener implements DialogInterface.OnClickListener {

    public final WifiSecurityCheck activity;
    public final WifiNetwork network;
    public final String reportText;


    public ShareReportListener(WifiSecurityCheck activity, WifiNetwork network, String reportText) {
        this.activity = activity;
        this.network = network;
        this.reportText = reportText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The timestamp is taken when Share is clicked, not when the dialog was built, and uses
        // the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateTime = sdf.format(new Date());

        // Hidden networks print a placeholder instead of their ssid. The level name comes from
        // CallbackBase.securityLevelName, and the score follows it in brackets, so a score of 80
        // prints "(80%)".
        StringBuilder fullReport = new StringBuilder()
                .append("WiFi Security Analysis Report\n")
                .append("===========================\n\n")
                .append("Generated: ").append(currentDateTime).append("\n\n")
                .append("Network Information\n")
                .append("------------------\n")
                .append("SSID: ").append(network.hidden ? "<Hidden Network>" : network.ssid).append("\n")
                .append("BSSID: ").append(network.bssid).append("\n")
                .append("Security Type: ").append(network.securityType).append("\n")
                .append("Security Level: ").append(CallbackBase.securityLevelName(network.securityLevel))
                .append(" (").append(network.securityScore).append("%)\n")
                .append("Signal Strength: ").append(network.signalStrength).append(" dBm\n")
                .append("Frequency: ").append(network.frequency).append(" MHz\n\n")
                .append("Detailed Analysis\n")
                .append("----------------\n")
                .append(reportText);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The subject uses displayName(), while the body's SSID line uses the hidden check above,
        // so the two can differ for a hidden network.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "WiFi Security Report - " + network.displayName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, fullReport.toString());

        // If no activity can handle the chooser, ActivityNotFoundException is caught and a toast
        // is shown in place of a crash.
        try {
            activity.startActivity(
                    Intent.createChooser(shareIntent, "Share WiFi Security Report")
            );
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app available to share the report",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
