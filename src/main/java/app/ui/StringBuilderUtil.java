/*
 * Appends a string, an int, a string and an int to the given builder, in that order.
 */
package app.ui;

public final class StringBuilderUtil {
    public static void appendParts(StringBuilder builder, String prefix, int middle, String suffix, int last) {
        builder.append(prefix)
                .append(middle)
                .append(suffix)
                .append(last);
    }
}
