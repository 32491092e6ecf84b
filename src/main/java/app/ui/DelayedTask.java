/*
 * A Runnable that refreshes the activity's Wi-Fi or GPS status, depending on the id it was built
 * with.
 */
package app.ui;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class DelayedTask implements Runnable {

    public final int taskId;
    public final WifiSecurityCheck activity;

    public DelayedTask(WifiSecurityCheck activity, int id) {
        this.taskId = id;
        this.activity = activity;
    }

    @Override
    public void run() {

        switch (this.taskId) {
            case 0:
                activity.updateWifiStatus();
                break;
            case 1:
                activity.updateGpsStatus();
                break;
            // Any id other than 0 or 1, such as the 2 posted by WifiToggleListener, refreshes
            // Wi-Fi just like 0.
            default: // 2
                activity.updateWifiStatus();
                break;
        }


    }
}
