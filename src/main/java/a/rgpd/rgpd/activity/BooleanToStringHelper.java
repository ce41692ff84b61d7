/*
 * Appends a boolean and a closing character to a builder and returns its whole text, or joins
 * three strings into one.
 */
package a.rgpd.rgpd.activity;

/**
 * Outlined string endings shared by generated toString methods and messages.
 */
public final class BooleanToStringHelper {
    public static String finish(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(String start, String middle, String end) {
        return start + middle + end;
    }
}
