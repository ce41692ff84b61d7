/*
 * Wraps the given block and the constant 1000L in a
 * CoroutineScopeExtensionsKt$launchPeriodicAsync$1 object, passes it with the scope to d_2.h, and
 * returns that Deferred.
 */
package fr.almefen.app.extensions;

import e8.d_2;

import he.a_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class CoroutineScopeExtensionsKt {
    public static final Deferred launchPeriodicAsync(CoroutineScope $this$launchPeriodicAsync, a_2 block) {
        return d_2.h($this$launchPeriodicAsync, new CoroutineScopeExtensionsKt$launchPeriodicAsync$1(1000L, block, null));
    }
}
