// Stand-in for the ads SDK's flag set-up (not rebuilt): nothing to read, the flags keep their defaults.
package u2;

import android.content.Context;

public final class o {

    public static final k_2 g = new k_2(false);

    public static void a(Context context) {
    }
}
