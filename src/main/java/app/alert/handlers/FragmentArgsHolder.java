/*
 * Holds only an empty Companion singleton, exposed as a static field.
 */
package app.alert.handlers;

public final class FragmentArgsHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
