/*
 * Pairs a mask with the affinity score it earned for one input, and behaves as a value type.
 * Equality and hashing both use the mask and the affinity. Mask equality goes through
 * Intrinsics.areEqual, so two null masks count as equal.
 */
package app.mask;

import com.redmadrobot.inputmask.helper.Mask;

import kotlin.jvm.internal.Intrinsics;

public final class MaskAffinity {

    public final Mask mask;
    public final int affinity;

    public MaskAffinity(Mask mask, int affinity) {
        this.mask = mask;
        this.affinity = affinity;
    }

    @Override
    public final String toString() {
        return "MaskAffinity(mask=" + mask + ", affinity=" + affinity + ")";
    }

    @Override
    public final int hashCode() {
        Mask mask = this.mask;
        // A null mask hashes as 0. For example, a null mask with affinity 5 hashes to 0 * 31 + 5 =
        // 5.
        return (mask != null ? mask.hashCode() : 0) * 31 + this.affinity;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MaskAffinity) {
                MaskAffinity that = (MaskAffinity) other;
                if (Intrinsics.areEqual(this.mask, that.mask)) {
                    if (this.affinity == that.affinity) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
