package notation;

import java.util.Objects;

public final class NotationConstant {

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NotationConstant) {
                NotationConstant notation = (NotationConstant) o;
                Objects.requireNonNull(notation);
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Notation(character=\u0000, characterSet=null, isOptional=false)";
    }
}
