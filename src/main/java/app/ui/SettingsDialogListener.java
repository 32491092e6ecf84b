package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final WifiSecurityCheck activity;
    public final boolean wifiEnabled;
    public final boolean locationEnabled;

    public SettingsDialogListener(WifiSecurityCheck activity, boolean wifiEnabled, boolean locationEnabled) {
        this.activity = activity;
        this.wifiEnabled = wifiEnabled;
        this.locationEnabled = locationEnabled;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Intent intent;

        // While Wi-Fi is off, Wi-Fi settings open. Otherwise location settings open only while
        // location is off, and with both on the click does nothing.
        if (!wifiEnabled) {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        } else {
            if (locationEnabled) {
                return;
            }
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        activity.startActivity(intent);
    }
}
