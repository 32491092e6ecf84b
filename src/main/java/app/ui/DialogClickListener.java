/*
 * Dismisses whichever dialog it is attached to, for any button pressed; the constructor's int is
 * not stored.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Closes its dialog. The argument only tells the callers apart; every instance behaves the same.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(int type) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
