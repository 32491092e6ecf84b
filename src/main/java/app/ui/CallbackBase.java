/*
 * Declares the two ad-load callbacks and, as statics, holds the settings and analyzer used by the
 * network analysis. Its two helpers turn a security level into its name and refuse calls made off
 * the main thread.
 */
package app.ui;

import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import security.SecurityLevels;
import security.VulnerabilityAnalyzer;

import settings.SettingsStore;

/**
 * Base of the interstitial ad's load callback. It also holds the settings and the analyzer that
 * the network analysis reads, set when the main activity is created.
 */
public abstract class CallbackBase {

    public static SettingsStore settings;
    public static VulnerabilityAnalyzer vulnerabilityAnalyzer;

    private static final String[] LEVEL_NAMES = {"EXCELLENT", "MODERATE", "WEAK", "POOR"};

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);

    /**
     * The name of a security.SecurityLevels value.
     */
    public static String securityLevelName(int level) {
        // Example: WEAK is 3, its ordinal 2, its name WEAK. A value outside 1 to 4 falls outside
        // the array and throws ArrayIndexOutOfBoundsException.
        return LEVEL_NAMES[SecurityLevels.ordinal(level)];
    }

    /**
     * Ads are loaded from the main thread only.
     */
    public static void checkPreconditions() {
        // A thread without a looper gets null here, which also differs from the main looper, so it
        // throws too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
