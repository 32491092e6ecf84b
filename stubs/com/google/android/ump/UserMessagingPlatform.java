// Stand-in for the consent SDK's entry point (not rebuilt): a form load never fails here and hands
// the listener a new stand-in form.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    /** Told when the consent form has loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(x2.j_2 form);
    }

    /** Told when a consent request fails. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(x2.i0_2 error);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onFormLoaded,
            OnConsentFormLoadFailureListener onFailure) {
        // The success listener runs at once on the caller's thread; the SDK calls it later, once
        // the form has loaded.
        onFormLoaded.onConsentFormLoadSuccess(new x2.j_2(context));
    }
}
