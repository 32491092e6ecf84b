package app.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback without behaviour of its own; the constructor argument is ignored.
 */
public final class NoOpCallback implements OnInitializationCompleteListener {
    /**
     * The argument is not kept; every instance behaves the same.
     */
    public NoOpCallback(int type) {
    }
}
