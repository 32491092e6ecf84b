// Stand-in for the ads SDK's client utilities (not rebuilt); the banner code only reads the instance.
package u2;

public final class a3_2 {

    public static final i3_2 a = new i3_2();
}
