/*
 * Static helper that returns a new StringBuilder holding the given text.
 */
package app.ui;

/**
 * StringBuilder helper: a builder that starts with the given text.
 */
public final class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
