/*
 * Declares no constants; its only member is an empty companion singleton.
 */
package app.core;

public final class SharedConstants {
    public static final SharedConstantsCompanion Companion = new SharedConstantsCompanion();

    public static final class SharedConstantsCompanion {
        private SharedConstantsCompanion() {
        }
    }
}
