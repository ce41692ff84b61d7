/*
 * Holds MainFragment's navigation directions through a single shared, empty Companion instance.
 */
package ed;

/**
 * Navigation directions out of MainFragment; its action is action-only, so only the empty
 * Companion is held.
 */
public final class NavigationActions {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
