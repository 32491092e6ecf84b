// Stand-in for the ads SDK's client utilities type (not rebuilt).
package u2;

public final class i3_2 {
}
