package androidx.activity;

/**
 * The game's own StringBuilder helper: a builder that starts with the given text.
 */
public final class c_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
