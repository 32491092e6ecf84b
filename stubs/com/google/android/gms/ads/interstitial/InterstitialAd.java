// Stand-in for the ads SDK's interstitial ad (not rebuilt): a loaded ad that shows nothing.
package com.google.android.gms.ads.interstitial;

/**
 * Has no load or show, unlike the SDK's abstract InterstitialAd.
 */
public final class InterstitialAd {
}
