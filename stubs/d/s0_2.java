// Stand-in for an ads SDK callback type (not rebuilt) that the full-screen callback keeps.
package d;

public interface s0_2 {
}
