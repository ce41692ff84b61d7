/*
 * Context element that wraps continuations and later releases the wrapped ones, keyed by one
 * shared Key instance.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Interceptor extends CoroutineContext.Element {
    /**
     * Computed once when the interface initializes; initValue always returns 0.
     */
    int INIT_VALUE = initValue();

    static int initValue() {
        return 0;
    }

    final class Key implements CoroutineContext.Key<Interceptor> {
        /**
         * A single instance, so every lookup for an interceptor uses the same key.
         */
        public static final Key INSTANCE = new Key();
    }

    <T> Continuation2<T> interceptContinuation(Continuation2<? super T> continuation);

    void releaseInterceptedContinuation(Continuation2<?> continuation);
}
