// Stand-in for the ads SDK's banner view. The SDK is served by no registry and is not rebuilt:
// a load fetches nothing and shows a plain box of the requested size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF424242);
    }

    /**
     * The unit id is ignored here, while the SDK's view keeps it for its loads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the request: the box takes the ad size, in dp. */
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams(
                Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
