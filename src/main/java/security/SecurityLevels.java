/*
 * Fixes the four levels as consecutive ints starting at EXCELLENT, so values and ordinal work by
 * plain addition and subtraction.
 */
package security;

/**
 * The security levels, as ints from 1 (best) to 4 (worst).
 */
public final class SecurityLevels {

    public static final int EXCELLENT = 1;
    public static final int MODERATE = 2;
    public static final int WEAK = 3;
    public static final int POOR = 4;

    private SecurityLevels() {
    }

    /**
     * The first count levels, best first: values(4) gives all four.
     */
    public static int[] values(int count) {
        int[] levels = new int[count];
        for (int i = 0; i < count; i++) {
            // EXCELLENT + i walks 1, 2, 3, 4; a count of 0 gives an empty array.
            levels[i] = EXCELLENT + i;
        }
        return levels;
    }

    /**
     * Position of a level, 0 for EXCELLENT to 3 for POOR.
     */
    public static int ordinal(int level) {
        return level - EXCELLENT;
    }
}
