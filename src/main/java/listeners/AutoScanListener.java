/*
 * Mirrors the switch into autoScanEnabled, then stops or restarts the scan loop. It removes
 * scanRunnable from the main handler and, when the switch is on, posts it again.
 */
package listeners;

import android.widget.CompoundButton;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

/**
 * The auto-scan switch: on starts the activity's 30-second scan loop (scanRunnable) at once, off
 * stops it. The mode only tells the callers apart; every instance behaves the same.
 */
public final class AutoScanListener implements CompoundButton.OnCheckedChangeListener {

    public final WifiSecurityCheck activity;

    public AutoScanListener(WifiSecurityCheck activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.autoScanEnabled = checked;
        // Removed first so that switching on twice never runs two loops.
        activity.mainHandler.removeCallbacks(activity.scanRunnable);
        if (checked) {
            // Turning the switch off only removes pending runs; a run already executing is not
            // interrupted.
            activity.mainHandler.post(activity.scanRunnable);
        }
    }
}
