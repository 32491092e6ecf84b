package app.ui;

/**
 * Callback without behaviour of its own; the constructor argument is ignored.
 */
public final class NoOpCallback implements d2.b_2 {
    /**
     * The argument is not kept; every instance behaves the same.
     */
    public NoOpCallback(int type) {
    }
}
