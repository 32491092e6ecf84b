// A library internal under its renamed name: the share-intent builder (context, ACTION_SEND intent,
// chooser title, and the to, cc, bcc and stream lists, null until set).
package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

public final class q3_2 {

    public final Context a;
    public final Intent b;
    public CharSequence c;
    public ArrayList<String> d;
    public ArrayList<String> e;
    public ArrayList<String> f;
    public ArrayList<Uri> g;

    public q3_2(Context context, int unused) {
        this.a = context;
        this.b = new Intent(Intent.ACTION_SEND);
    }

    /** Adds the entries to the intent's string-array extra of that name. */
    public void a(String extra, ArrayList<String> entries) {
        String[] old = b.getStringArrayExtra(extra);
        ArrayList<String> all = new ArrayList<>(old == null ? new ArrayList<>() : Arrays.asList(old));
        all.addAll(entries);
        b.putExtra(extra, all.toArray(new String[0]));
    }
}
