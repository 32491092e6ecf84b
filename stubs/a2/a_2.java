// Stand-in for the ads SDK's background load task (not rebuilt): it runs the loader.
package a2;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import app.ui.CallbackBase;

public final class a_2 implements Runnable {

    public final Context context;
    public final AdRequest request;
    public final CallbackBase callback;

    public a_2(Context context, AdRequest request, CallbackBase callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new u2.j_2(context, null, request.a, 1, callback).a();
    }
}
