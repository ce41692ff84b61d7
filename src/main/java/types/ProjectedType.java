/*
 * Type constructor that is also marked as a captured type constructor and exposes the projection
 * it holds.
 */
package types;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;

public interface ProjectedType extends TypeConstructor, CapturedTypeConstructorMarker {
    TypeProjection getProjection();
}
