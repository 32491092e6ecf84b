// Stand-in for the consent SDK's entry point (not rebuilt): a form load never fails here and hands
// the listener a new stand-in form.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    /** Told when a consent request fails. */
    public interface FailureListener {
        void a(x2.i0_2 error);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, z3.c_2 onFormLoaded, FailureListener onFailure) {
        onFormLoaded.b(new x2.j_2(context));
    }
}
