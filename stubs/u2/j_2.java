// Stand-in for the ads SDK's interstitial loader (not rebuilt): a load fetches nothing and hands a
// loaded stand-in ad to the callback on the main thread.
package u2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.CallbackBase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class j_2 {

    public final CallbackBase callback;

    public j_2(Context context, String adUnitId, Bundle request, int format, CallbackBase callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
