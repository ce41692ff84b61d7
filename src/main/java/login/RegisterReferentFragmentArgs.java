/*
 * Argument holder for the referent registration screen that declares no arguments, only an empty
 * companion.
 */
package login;

public final class RegisterReferentFragmentArgs {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
