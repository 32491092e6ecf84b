// Stand-in for an ads SDK feature flag (not rebuilt): it holds its default value.
package u2;

public final class k_2 {

    public final Object value;

    public k_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
