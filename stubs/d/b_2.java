// Stand-in for the ads SDK's full-screen content callback (not rebuilt): a shown ad calls g() when
// dismissed, h() when it fails to show and i() when shown.
package d;

public abstract class b_2 {

    public b_2(Object unused) {
    }

    public void g() {
    }

    public void h(y1.a_2 adError) {
    }

    public void i() {
    }
}
