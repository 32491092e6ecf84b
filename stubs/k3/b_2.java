// A library internal under its renamed name: the Material alert-dialog builder. Its parameters
// (d.f_2) are filled field by field; a() hands them on to the real MaterialAlertDialogBuilder.
package k3;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class b_2 {

    public final Context context;
    public final d.f_2 d_3 = new d.f_2();

    public b_2(Context context) {
        this.context = context;
    }

    /** Sets the title. */
    public b_2 e(CharSequence title) {
        d_3.e = title;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(d_3.e)
                .setMessage(d_3.f)
                .setPositiveButton(d_3.g, d_3.h)
                .setNeutralButton(d_3.k, d_3.l)
                .create();
    }
}
