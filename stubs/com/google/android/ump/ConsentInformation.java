// Stand-in for the consent SDK's consent information (the SDK is served by no registry and is not
// rebuilt): the stored consent_status lives in the app's default preferences, and an update
// request hands the listener a loaded form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ConsentInformation {

    public final Store consentInformation;

    ConsentInformation(Context context) {
        consentInformation = new Store(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The parameters are ignored and a form load follows at once, while the SDK first fetches the
     * consent status and calls update listeners.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener onFormLoaded,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        UserMessagingPlatform.loadConsentForm(activity, onFormLoaded, onFailure);
    }

    /** Where the consent state is kept. */
    public static final class Store {

        public final SharedPreferences b;

        Store(SharedPreferences b) {
            this.b = b;
        }
    }
}
