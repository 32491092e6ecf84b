/*
 * Checks the banner's computed size and the consent form, both on start and on repeated load
 * success. It also checks InterstitialAdManager's single-load guard, its four-hour expiry, and the
 * reloads after a dismissed or failed full-screen ad. Loads are counted from log lines, so each
 * step idles the main looper before counting.
 */
package com.valrolio.wifisecuritycheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.AdError;

import app.ui.AdFullScreenCallback;
import app.ui.ConsentInfoCallback;
import app.ui.InterstitialAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The banner, the consent form, the interstitial ad manager (ads and consent: stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    @Config(qualifiers = "w392dp-h800dp-440dpi")
    public void bannerTakesTheAdaptiveSizeForTheScreen() {
        WifiSecurityCheck activity = Phone.start();
        View banner = activity.adViewContainer.getChildAt(0);
        assertEquals(activity.adView, banner);
        // w392dp at 440 dpi means a density of 2.75: width 392 × 2.75 = 1078 px, height 61 × 2.75
        // = 167.75, rounded to 168.
        assertEquals(Math.round(392 * 2.75f), banner.getLayoutParams().width);
        assertEquals(Math.round(61 * 2.75f), banner.getLayoutParams().height);
    }

    @Test
    public void consentFormShowsOnceWhenStatusIsTwoAndASecondShowLoadsItAgain() {
        Phone.start();
        // Without a stored consent_status, no form is shown at start.
        assertNull(ShadowDialog.getLatestDialog());

        PreferenceManager.getDefaultSharedPreferences(Phone.app()).edit().putInt("consent_status", 2).commit();
        WifiSecurityCheck activity = Phone.start();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Consent form\n", Phone.dialogText());

        ConsentInfoCallback callback = new ConsentInfoCallback(activity);
        x2.j_2 form = new x2.j_2(activity);
        callback.onConsentFormLoadSuccess(form);
        // The first success is expected to show form.f. A second success with the same form should
        // show a different, freshly loaded dialog.
        assertEquals(form.f, ShadowDialog.getLatestDialog());
        callback.onConsentFormLoadSuccess(form);
        assertNotSame(form.f, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static long adsLoaded() {
        return ShadowLog.getLogsForTag("ADOnStartManage").stream().filter(log -> log.msg.equals("onAdLoaded.")).count();
    }

    @Test
    public void interstitialLoadsOneAdAtATimeAndKeepsItFourHours() {
        WifiSecurityCheck activity = Phone.start();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadAd(activity);
        // Two calls before idling still give one load, and loading is false once it finishes.
        manager.loadAd(activity);
        Phone.idle();
        assertEquals(1, adsLoaded());
        assertTrue(manager.isAdValid());
        assertFalse(manager.loading);

        // A still-valid ad is not replaced, so the count stays at 1.
        manager.loadAd(activity);
        Phone.idle();
        assertEquals(1, adsLoaded());

        // 4 × 3,600,000 ms is four hours; moving loadTime back that far makes the ad invalid, and
        // the next loadAd loads again.
        manager.loadTime -= 4 * 3600000L;
        assertFalse(manager.isAdValid());
        manager.loadAd(activity);
        Phone.idle();
        assertEquals(2, adsLoaded());

        AdFullScreenCallback callback = new AdFullScreenCallback(manager, null, activity);
        // Dismissal clears ad and loads the next one; a failed show also loads one, bringing the
        // count to 4.
        callback.onAdDismissedFullScreenContent();
        assertNull(manager.ad);
        Phone.idle();
        assertEquals(3, adsLoaded());
        callback.onAdFailedToShowFullScreenContent(new AdError(0, "failed to show"));
        Phone.idle();
        assertEquals(4, adsLoaded());
    }
}
