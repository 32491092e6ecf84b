package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import d.s0_2;

/**
 * Reacts to the full-screen lifecycle of one shown ad and keeps the manager's state in step with
 * it.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialAdManager manager; // Reference to the manager
    public final s0_2 callback;
    public final Activity activity; // The activity to load a new ad


    public AdFullScreenCallback(InterstitialAdManager manager, s0_2 callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }


    /**
     * Called when an ad fails to show.
     *
     * @param adError The ad show error.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Fail-to-show and dismiss both drop the ad before loadAd runs. loadAd skips any request
        // while an ad is still valid, so a leftover ad would block the replacement.
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        manager.loadAd(activity);
    }

    /**
     * Called when an ad is dismissed.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        manager.loadAd(activity);
    }

    /**
     * Called when an ad is shown.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing changes no state; ad and showing are reset only when the ad ends or fails.
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
