package types;

import gg.h_2;
import gg.j0_2;
import gg.m0_2;
import gg.t_2;

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;

import ve.b0;
import ve.e;

public final class CapturedTypeWrapper extends h_2 {
    public final boolean allowApproximation;

    public CapturedTypeWrapper(boolean allowApproximation, m0_2 typeConstructor) {
        super(typeConstructor);
        this.allowApproximation = allowApproximation;
    }

    @Override
    public final boolean b() {
        return allowApproximation;
    }

    @Override
    public final j0_2 d(t_2 rawType) {
        // A null result from the delegate is returned as null without wrapping.
        j0_2 projected = b.d(rawType);
        if (projected != null) {
            e biType = rawType.V0().B();
            // The classifier is passed on only when it is a b0; any other classifier becomes null.
            return CapturedTypeConstructorKt.a(projected, (b0) (biType instanceof b0 ? biType : null));
        }
        return null;
    }
}
