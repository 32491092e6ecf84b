// Stand-in for the consent SDK's form-loaded listener (not rebuilt).
package z3;

public interface c_2 {
    void b(x2.j_2 form);
}
