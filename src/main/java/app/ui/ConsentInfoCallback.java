/*
 * Handles a loaded consent form. When the stored "consent_status" equals 2, it shows the form on
 * the main thread: it registers lifecycle callbacks, puts the form's view in a full-screen,
 * non-cancelable, transparent dialog and hands the form a ConsentStatusChecker. If the form was
 * already shown or the activity has no window, it builds an error object, calls its a(), and then
 * runs the checker, which ends in the activity's showConsentForm.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.ump.UserMessagingPlatform;
import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

import x2.i0_2;

public final class ConsentInfoCallback
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {


    public final WifiSecurityCheck activity;

    public ConsentInfoCallback(WifiSecurityCheck activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(x2.j_2 form) {

        // A missing key reads as 0, so with no stored status nothing is shown at all.
        int consentStatus = activity.consentManager.consentInformation.b.getInt("consent_status", 0);
        if (consentStatus == 2) {
            ConsentStatusChecker consentChecker = new ConsentStatusChecker(this);
            // The thread check runs before any form state is touched, so a call off the main
            // thread throws and leaves the form unchanged.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            i0_2 error;
            // Only the call that flips this compareAndSet from false to true goes on to show the
            // form; any later call takes the error path instead.
            if (!form.h.compareAndSet(false, true)) {
                error = new i0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                x2.h_2 lifecycleCallbacks = new x2.h_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                // Show the form in a full-screen translucent dialog
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // With a null window the dialog is never shown, but the lifecycle callbacks
                // registered above stay registered.
                if (window != null) {
                    // The form fills the screen over a clear background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.j.set(consentChecker);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                error = new i0_2("Activity with null windows is passed in.", 3);
            }
            error.a();
            consentChecker.checkConsent();

        }
    }

}
