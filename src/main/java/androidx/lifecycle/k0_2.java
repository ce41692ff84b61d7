/*
 * Returns the builder's whole text, so the caller's earlier appends come first.
 */
package androidx.lifecycle;

/**
 * Outlined end of the generated toString methods: appends the last value and the closing char.
 */
public final class k0_2 {
    public static String c(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
