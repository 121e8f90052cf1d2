/*
 * Converts a 1-based type code to a 0-based index by subtracting one.
 */
package util;

/**
 * Turns a 1-based type code into the 0-based case index the switches use.
 */
public final class Ordinals {
    public static int indexOf(int type) {
        // Type 1 gives 0 and type 3 gives 2. There is no range check, so 0 gives -1.
        return type - 1;
    }
}
