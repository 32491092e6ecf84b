// Stand-in for the ads SDK's error (not rebuilt): a code and its message.
package y1;

public class a_2 {

    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
