// Stand-in for the ads SDK's initialization listener (not rebuilt).
package d2;

public interface b_2 {
}
