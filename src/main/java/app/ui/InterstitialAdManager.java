package app.ui;

import android.app.Activity;
import android.text.format.DateUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

import u2.z2_2;

/**
 * Holds at most one loaded ad. `loading` blocks overlapping requests and is reset only by
 * AdLoadCallback.
 */
public final class InterstitialAdManager {
    public InterstitialAd ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0;

    public InterstitialAdManager() {
    }
    /**
     * Check if the ad is still within its expiration time.
     *
     * @return true if the ad is loaded and not expired.
     */
    public final boolean isAdValid() {
        // An ad older than four hours counts as expired.
        return ad != null && (new Date().getTime() - this.loadTime) < DateUtils.HOUR_IN_MILLIS * 4;
    }

    /**
     * Load an ad.
     *
     * @param context The context to load the ad.
     */
    public final void loadAd(Activity context) {
        // No request while one is in flight or while a fresh ad is held.
        if (!(loading || isAdValid())) {
            loading = true;
            v1.f_2 requestBuilder = new v1.f_2(16);
            AdRequest request = new AdRequest(requestBuilder);
            AdLoadCallback adLoadCallback = new AdLoadCallback(this);
            if (context == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            CallbackBase.checkPreconditions();
            u2.o.a(context);
            // Only when both flags read true is the request handed to the background executor.
            // Otherwise it is built and started on the calling thread.
            if ((Boolean) u2.t_2.d.c()) {
                if ((Boolean) e2.m_2.d.c.a(u2.o.g)) {
                    // Load on the background executor
                    z2_2.b.execute(new a2.a_2(context, request, adLoadCallback));
                    return;
                }
            }
            new u2.j_2(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request.a, 1, adLoadCallback).a();
        }
    }

}
