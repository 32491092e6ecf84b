/*
 * A dialog button listener that finishes the activity on any click, ignoring which dialog or
 * button fired it.
 */
package app.ui;

import android.content.DialogInterface;

import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final WifiSecurityCheck activity;

    public FinishOnClickListener(WifiSecurityCheck activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
