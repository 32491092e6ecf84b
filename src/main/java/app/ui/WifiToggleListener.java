/*
 * A click listener for the Wi-Fi and GPS controls, where action 0 means Wi-Fi and any other value
 * means GPS. On Android 10 and newer, Wi-Fi opens the system Wi-Fi panel; on older versions it
 * flips the radio directly and then schedules a status refresh. The GPS branch opens location
 * settings only while GPS is off. Either branch does nothing while its system manager is null.
 */
package app.ui;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class WifiToggleListener implements View.OnClickListener {

    public final WifiSecurityCheck wifiSecurityCheck;
    public final int action;

    public WifiToggleListener(WifiSecurityCheck wifiSecurityCheck, int action) {
        this.action = action;
        this.wifiSecurityCheck = wifiSecurityCheck;
    }
    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // A null wifiManager skips both the toggle and the delayed refresh.
                if (this.wifiSecurityCheck.wifiManager != null) {

                    // Wi-Fi
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10+ opens the Wi-Fi settings panel
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                        // The panel is started with request code 0, so the result comes back to
                        // the activity under that code.
                        this.wifiSecurityCheck.startActivityForResult(panelIntent, 0);
                    } else {
                        // Older versions toggle Wi-Fi directly
                        boolean newState = !this.wifiSecurityCheck.wifiManager.isWifiEnabled();
                        // setWifiEnabled returns false when the change is refused, and that is the
                        // only case that shows the toast.
                        boolean success = this.wifiSecurityCheck.wifiManager.setWifiEnabled(newState);
                        if (!success) {
                            // Show error message if the state change failed
                            Toast.makeText(this.wifiSecurityCheck, "Failed to toggle WiFi", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Refresh the Wi-Fi state one second later
                    this.wifiSecurityCheck.mainHandler.postDelayed(new DelayedTask(this.wifiSecurityCheck, 2), 1000);
                }

                break;

            // Unlike the Wi-Fi branch, this branch posts no delayed refresh.
            default: // GPS

                if (this.wifiSecurityCheck.locationManager != null) {
                    // Location settings open with request code 1 only while the GPS provider is
                    // off; otherwise a toast says GPS is already on.
                    if (!this.wifiSecurityCheck.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Intent panelIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        this.wifiSecurityCheck.startActivityForResult(panelIntent, 1);
                    } else {
                        Toast.makeText(this.wifiSecurityCheck, "GPS is already enabled", Toast.LENGTH_SHORT).show();
                    }
                }

        }
    }
}
