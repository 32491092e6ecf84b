// Stand-in for the ads SDK's ad request (not rebuilt): the extras its builder collected.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public final Bundle a;

    public AdRequest(v1.f_2 builder) {
        this.a = new Bundle(builder.extras);
    }
}
