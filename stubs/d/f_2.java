// A library internal under its renamed name: the alert dialog's parameters that k3.b_2 hands on.
package d;

import android.content.DialogInterface;

public final class f_2 {

    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence f;
    /** Positive button. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Neutral button. */
    public CharSequence k;
    public DialogInterface.OnClickListener l;
}
