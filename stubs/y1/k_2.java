// Stand-in for the ads SDK's load error (not rebuilt).
package y1;

public final class k_2 extends a_2 {

    public k_2(int code, String message) {
        super(code, message);
    }
}
