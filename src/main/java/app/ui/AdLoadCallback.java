package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

/**
 * Clears manager.loading on both success and failure, so a later loadAd call can start a new
 * request.
 */
public final class AdLoadCallback extends CallbackBase {

    public final InterstitialAdManager manager; // Reference to the manager


    public AdLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    /**
     * Called when an ad is successfully loaded.
     *
     * @param interstitialAd The loaded interstitial ad.
     */
    @Override
    public final void onAdLoaded(Object interstitialAd) {
        manager.ad = (InterstitialAd) interstitialAd;
        manager.loading = false;
        // Epoch milliseconds; isAdValid measures the four-hour expiry from this value.
        manager.loadTime = (new Date()).getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }

    /**
     * Called when an ad fails to load.
     *
     * @param loadAdError The ad load error.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
