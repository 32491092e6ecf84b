// Stand-in for the ads SDK's flag reader (not rebuilt): a flag reads as its default.
package e2;

import u2.k_2;

public final class m_2 {

    public static final m_2 d = new m_2();

    public final m_2 c = this;

    public Object a(k_2 flag) {
        return flag.c();
    }
}
