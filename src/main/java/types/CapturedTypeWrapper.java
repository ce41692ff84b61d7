/*
 * Wraps a Kotlin type substitution. Lookups go to the delegate, and any hit is run again through a
 * capturing substitution built from just that one constructor-to-projection pair. The constructor
 * flag is reported as whether contravariant captured types may be approximated.
 */
package types;

import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class CapturedTypeWrapper extends DelegatedTypeSubstitution {
    public final boolean allowApproximation;

    public CapturedTypeWrapper(boolean allowApproximation, kotlin.reflect.jvm.internal.impl.types.TypeSubstitution typeConstructor) {
        super(typeConstructor);
        this.allowApproximation = allowApproximation;
    }

    @Override
    public final boolean approximateContravariantCapturedTypes() {
        return allowApproximation;
    }

    @Override
    public final TypeProjection get(KotlinType rawType) {
        TypeProjection projected = super.get(rawType);
        // When the delegate has no projection, the lookup returns null.
        if (projected != null) {
            ClassifierDescriptor biType = rawType.getConstructor().getDeclarationDescriptor();
            // The singleton map ties only rawType's constructor to the delegate's result.
            // Capturing is applied with false passed, regardless of allowApproximation.
            return CapturedTypeConstructorKt.wrapWithCapturingSubstitution(TypeConstructorSubstitution.Companion.createByConstructorsMap(java.util.Collections.singletonMap(rawType.getConstructor(), projected)), false).get(rawType);
        }
        return null;
    }
}
