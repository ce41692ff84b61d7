/*
 * Appends an int followed by a closing char or string and returns the text, starts a builder from
 * a prefix, an int and a separator, or folds a string's hash into a running hash.
 */
package a.rgpd.rgpd.activity;

/**
 * Outlined append and hash steps shared by the generated toString and hashCode methods.
 */
public final class BuilderAppender {
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndGet(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String prefix, int value, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(separator);
        return builder;
    }

    public static int addHash(String value, int result, int multiplier) {
        // The string's hash is added to the running result before multiplying, e.g. hash 5, result
        // 2 and multiplier 31 give 217. Int overflow wraps silently, and a null value throws.
        return (value.hashCode() + result) * multiplier;
    }

    public static int combineHash(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }
}
