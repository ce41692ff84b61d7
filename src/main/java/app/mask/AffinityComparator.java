/*
 * Sorts MaskAffinity entries from highest to lowest affinity by comparing the second argument's
 * value against the first's.
 */
package app.mask;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders mask candidates by descending affinity.
 */
public final class AffinityComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((MaskAffinity) t2).affinity, ((MaskAffinity) t1).affinity);
    }
}
