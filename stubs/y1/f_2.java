// Stand-in for the ads SDK's ad request (not rebuilt): the extras its builder collected.
package y1;

import android.os.Bundle;

public final class f_2 {

    public final Bundle a;

    public f_2(v1.f_2 builder) {
        this.a = new Bundle(builder.extras);
    }
}
