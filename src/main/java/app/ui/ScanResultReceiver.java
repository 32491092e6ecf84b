/*
 * On each scan-results broadcast, reads the manager's latest results and replaces both the rated
 * networks and the raw results with them. It then refreshes the list and both labels, and last
 * clears scanInProgress.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives the system's scan results (registered by startScanning): rates them, fills the network
 * list and its labels, and lets the next scan start. The mode only tells the callers apart.
 */
public final class ScanResultReceiver extends BroadcastReceiver {

    public final WifiSecurityCheck activity;

    public ScanResultReceiver(int mode, WifiSecurityCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<ScanResult> results = activity.wifiManager.getScanResults();
        // networks is refilled before notifyDataSetChanged, since the adapter's rows read it by
        // position.
        activity.networks.clear();
        activity.networks.addAll(activity.wifiScanner.analyze(results));
        activity.scanResults.clear();
        activity.scanResults.addAll(results);
        activity.networkAdapter.notifyDataSetChanged();
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        activity.lastScanText.setText("Last scan: " + time);
        activity.networkCountText.setText("Networks found: " + results.size());
        // Cleared last, so a new scan is allowed only once the list and labels show this one.
        activity.scanInProgress = false;
    }
}
