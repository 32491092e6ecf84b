// Stand-in for the ads SDK's interstitial ad (not rebuilt): a loaded ad that shows nothing.
package u2;

public final class f_2 {
}
