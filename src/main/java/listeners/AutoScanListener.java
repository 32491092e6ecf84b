package listeners;

import android.widget.CompoundButton;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

/**
 * The auto-scan switch (mode 1): on starts the activity's 30-second scan loop (scanRunnable) at
 * once, off stops it.
 */
public final class AutoScanListener implements CompoundButton.OnCheckedChangeListener {

    public final WifiSecurityCheck activity;
    public final int mode;

    public AutoScanListener(WifiSecurityCheck activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.autoScanEnabled = checked;
        // Removed first so that switching on twice never runs two loops.
        activity.mainHandler.removeCallbacks(activity.scanRunnable);
        if (checked) {
            activity.mainHandler.post(activity.scanRunnable);
        }
    }
}
