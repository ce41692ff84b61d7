/*
 * Starts a StringBuilder that already holds the given prefix, so text appended later follows it.
 * All three methods do the same.
 */
package a.rgpd.rgpd.activity;

/**
 * Outlined StringBuilder start shared by the generated toString methods.
 */
public final class StringBuilderFactory {
    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
