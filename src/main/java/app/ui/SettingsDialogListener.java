package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final WifiSecurityCheck activity;
    public final boolean wifiNeeded;
    public final boolean locationEnabled;

    public SettingsDialogListener(WifiSecurityCheck activity, boolean wifiNeeded, boolean locationEnabled) {
        this.activity = activity;
        this.wifiNeeded = wifiNeeded;
        this.locationEnabled = locationEnabled;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        Intent intent;

        // When wifiNeeded is false, Wi-Fi settings open. When it is true, location settings open
        // only while location is off; otherwise the click does nothing.
        if (!wifiNeeded) {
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
