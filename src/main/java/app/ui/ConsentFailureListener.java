/*
 * A failed consent-form load ends here as one warning under the Consent tag, built from the
 * error's message field; no retry or state change follows.
 */
package app.ui;

import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Failure listener of the consent requests: logs the error; the app goes on without the form.
 */
public final class ConsentFailureListener
        implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    @Override
    public void onConsentFormLoadFailure(x2.i0_2 error) {
        Log.w("Consent", "Consent form not available: " + error.message);
    }
}
