/*
 * Holds SplashFragment's navigation directions through a single shared, empty Companion instance.
 */
package directions;

/**
 * Navigation directions out of SplashFragment; its two actions are action-only, so only the empty
 * Companion is held.
 */
public final class SplashFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
