/*
 * Holds no navigation actions for the access-code screen, only an empty companion.
 */
package login;

public final class RegisterAccessCodeFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
