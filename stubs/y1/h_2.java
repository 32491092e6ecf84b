// Stand-in for the ads SDK's banner view (not rebuilt): see com.google.android.gms.ads.AdView.
package y1;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public final class h_2 extends AdView {

    public h_2(Context context) {
        super(context);
    }
}
