// A library internal under its renamed name: a list popup's state, the popup, its handler and the
// runnable that a long press posts.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public final class l2_2 {

    public PopupWindow B;
    public Handler x;
    public Runnable t;
}
