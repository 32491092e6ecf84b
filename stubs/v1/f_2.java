// Stand-in for the ads SDK's ad request builder (not rebuilt).
package v1;

import android.os.Bundle;

public final class f_2 {

    public final Bundle extras = new Bundle();

    public f_2(int flags) {
    }

    /** Adds network extras to the request. */
    public void o(Bundle networkExtras) {
        extras.putAll(networkExtras);
    }
}
