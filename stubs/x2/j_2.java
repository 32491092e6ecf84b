// Stand-in for the consent SDK's loaded consent form (not rebuilt): the state that showing it once
// needs, and a plain page in place of the SDK's form.
package x2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {

    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final Page g;
    /** Set once the form has been shown. */
    public final AtomicBoolean h = new AtomicBoolean();
    /** Told when the form closes. */
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Context context) {
        a = (Application) context.getApplicationContext();
        g = new Page(context);
    }

    /** The activity the form shows over. */
    public static final class Host {
        public Activity a;
    }

    /** The form's page. */
    public static final class Page extends TextView {

        Page(Context context) {
            super(context);
            setText("Consent form");
            setGravity(Gravity.CENTER);
            setBackgroundColor(0xFFFFFFFF);
            setTextColor(0xFF000000);
        }

        /** Passes an event to the page. */
        public void a(String event, String arguments) {
            Log.d("ConsentForm", event);
        }
    }
}
