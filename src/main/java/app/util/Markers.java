/*
 * Holds two shared constants: the Kotlin Metadata class object and a plain lock object.
 */
package app.util;

import kotlin.Metadata;

public final class Markers {
    public static final Class<Metadata> metadataClass = Metadata.class;
    public static final Object lock = new Object();
}
