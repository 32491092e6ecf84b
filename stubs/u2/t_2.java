// Stand-in for the ads SDK's flags (not rebuilt): background loading is off.
package u2;

public final class t_2 {

    public static final k_2 d = new k_2(false);
}
