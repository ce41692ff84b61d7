/*
 * Value object for one waiting purchase: its token, an optional group id, an access-code flag and
 * a count. It has field-by-field equality, hashing and a readable toString, and PreferencesService
 * reads lists of it back from JSON.
 */
package app.core;

import java.util.Objects;

public final class PurchaseWaiting {

    public final String purchaseToken;
    public final Integer groupId;
    public final Boolean isAccessCode;
    public final Integer nbAccessCodes;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PurchaseWaiting(purchaseToken=");
        sb.append(this.purchaseToken);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", isAccessCode=");
        sb.append(this.isAccessCode);
        sb.append(", nbAccessCodes=");
        sb.append(this.nbAccessCodes);
        sb.append(')');
        return sb.toString();
    }

    public PurchaseWaiting(String purchaseToken, Integer groupId, Boolean isAccessCode, Integer nbAccessCodes) {
        this.purchaseToken = purchaseToken;
        this.groupId = groupId;
        this.isAccessCode = isAccessCode;
        this.nbAccessCodes = nbAccessCodes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise all four fields must match, and a null field
        // equals only another null.
        if (this != obj) {
            if (!(obj instanceof PurchaseWaiting)) {
                return false;
            }
            PurchaseWaiting purchaseWaiting = (PurchaseWaiting) obj;
            if (!Objects.equals(this.purchaseToken, purchaseWaiting.purchaseToken)) {
                return false;
            } else if (!Objects.equals(this.groupId, purchaseWaiting.groupId) || !Objects.equals(this.isAccessCode, purchaseWaiting.isAccessCode) || !Objects.equals(this.nbAccessCodes, purchaseWaiting.nbAccessCodes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null Integer or Boolean
        // adds 0. With all three nullable fields null, the result is the token hash times 29791,
        // and int overflow wraps silently.
        int hashCode = ((this.purchaseToken.hashCode() * 31) + (this.groupId == null ? 0 : this.groupId.hashCode())) * 31;
        Boolean bool = this.isAccessCode;
        int i = 0;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.nbAccessCodes;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode2 + i;
    }
}
