/*
 * Callback contract: a context plus one resumption entry that takes the result as an untyped
 * Object.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;

public interface Continuation2<T> {
  CoroutineContext getContext();

  void resumeWith(Object result);
}
