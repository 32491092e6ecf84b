/*
 * Fills the two-line list rows. The base ArrayAdapter binds the ScanResult list and inflates the
 * row, then getView overwrites both texts from the activity's WifiNetwork at the same index. Both
 * lists must keep the same length and order, which holds because ScanResultReceiver fills them
 * from one scan.
 */
package app.ui;

import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import java.util.List;

/**
 * The network list's adapter over the activity's scan results: one row per network, its name
 * above its security. The row reads the rating that the activity keeps at the same position.
 */
public final class NetworkAdapter extends ArrayAdapter<ScanResult> {

    public final WifiSecurityCheck activity;

    public NetworkAdapter(WifiSecurityCheck activity, List<ScanResult> scanResults) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, scanResults);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Example second line: a WPA2 network scored 75 reads "WPA2-Personal - MODERATE (75%)".
        WifiNetwork network = activity.networks.get(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(network.displayName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(network.securityType + " - "
                + CallbackBase.securityLevelName(network.securityLevel) + " (" + network.securityScore + "%)");
        return row;
    }
}
