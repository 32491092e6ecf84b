/*
 * Runs on the main screen's activity and does one of two jobs, chosen by mode on each run. In mode
 * 0 it builds a new banner AdView, puts it in adViewContainer, works out an adaptive size from the
 * container width and screen height, and loads an ad request with a collapsible extra. In any
 * other mode it starts a scan and reposts itself on the activity's mainHandler for as long as
 * autoScanEnabled stays true.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrolio.wifisecuritycheck.WifiSecurityCheck;

public final class BannerAdTask implements Runnable {
    public final int mode;
    public final WifiSecurityCheck activity;

    public BannerAdTask(WifiSecurityCheck activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 loads the banner ad; any other mode repeats the automatic scan every 30 seconds.
        switch (this.mode) {
            case 0:
                // A new AdView replaces the activity's previous one on every mode-0 run, and the
                // container is emptied first so only one banner is in it.
                activity.adView = new AdView(activity);
                activity.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                activity.adViewContainer.removeAllViews();
                activity.adViewContainer.addView(activity.adView);

                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                float containerWidth = activity.adViewContainer.getWidth();
                // Before the container is laid out its width reads 0, so the full display width is
                // used instead.
                float adWidthPixels = containerWidth == 0 ? widthPixels : containerWidth;
                // Pixels become dp here, e.g. 1080 px at density 2.625 gives 411.43, truncated to
                // 411.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.BANNER;
                Context context = activity;
                int maxHeight;
                int minHeight;
                int picHeight;
                // Resources are read from the application context when one is available, otherwise
                // from the activity.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }

                Resources r = context.getResources();
                int h;
                DisplayMetrics displayMetrics;
                if (r != null && (displayMetrics = r.getDisplayMetrics()) != null && r.getConfiguration() != null) {
                    // Screen height in dp, e.g. 2340 px at density 2.625 gives 891.
                    h = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                } else {
                    h = -1;
                }

                // -1 marks missing resources or metrics; the preset AdSize.INVALID is used and none
                // of the height rules apply.
                if (h == -1) {
                    adSize = AdSize.INVALID;
                } else {
                    // Banner height follows the width, capped at 15% of the screen height and 90dp, at least 50dp.
                    maxHeight = Math.round(h * 0.15F);
                    int pic;
                    // Width bands pick a base height; 411 dp falls through to the last band: 411 /
                    // 320 * 50 = 64.2, rounded to 64.
                    if (adWidth > 655) {
                        pic = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        pic = 81;
                    } else if (adWidth > 526) {
                        pic = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        pic = 68;
                    } else {
                        pic = Math.round(adWidth / 320.0F * 50.0F);
                    }

                    // Worked through with h = 891: maxHeight = round(133.65) = 134, so minHeight
                    // becomes 90; picHeight = min(64, 90) = 64; the floor of 50 keeps 64, giving a
                    // 411 x 64 size.
                    minHeight = Math.min(90, maxHeight);
                    picHeight = Math.min(pic, minHeight);
                    minHeight = Math.max(50, picHeight);
                    adSize = new AdSize(adWidth, minHeight);
                }

                // The flag is set after either branch, so it applies to the computed size and to
                // the preset alike.
                adSize.adaptive = true;

                activity.adView.setAdSize(adSize);

                Bundle extras = new Bundle();
                extras.putString("collapsible", "top");

                // The extras bundle goes into this builder, and the AdRequest is constructed from
                // the builder.
                v1.f_2 adRequestBuilder = new v1.f_2(16);
                adRequestBuilder.o(extras);
                AdRequest adRequest = new AdRequest(adRequestBuilder);
                activity.adView.loadAd(adRequest);
                return;
            default:
                // With auto scan off the task neither scans nor reposts, which ends the repeating
                // cycle.
                if (activity.autoScanEnabled) {
                    WifiSecurityCheck.startScanIfAllowed(activity);
                    // Reposting this same instance keeps its mode, so the next run scans again.
                    activity.mainHandler.postDelayed(this, 30000L);
                    return;
                }
        }
    }
}
