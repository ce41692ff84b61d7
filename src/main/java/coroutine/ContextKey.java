/*
 * Key for an element type E that sits under a base element type B, pairing a cast function with
 * the root key of the key hierarchy.
 */
package coroutine;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class ContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topKey;

    public ContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // The unchecked cast only widens the accepted input type, so any element can be passed to
        // safeCast.
        this.safeCast = (Function1<CoroutineContext.Element, E>) ((Function1) safeCast);
        // Taking a ContextKey base's own topKey keeps topKey at the first key that is not a
        // ContextKey, however long the chain is.
        this.topKey = baseKey instanceof ContextKey ? (CoroutineContext.Key<?>) ((ContextKey) baseKey).topKey : baseKey;
    }
}
