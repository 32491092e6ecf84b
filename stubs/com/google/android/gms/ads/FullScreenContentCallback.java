// Stand-in for the ads SDK's full-screen content callback (not rebuilt): a shown ad reports its
// dismissal, a failure to show and its showing.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
