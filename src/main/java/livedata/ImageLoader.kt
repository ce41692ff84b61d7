/*
 * Builds derived LiveData through MediatorLiveData or the lifecycle map extension. A derived value
 * only updates while it has an active observer, because a mediator watches its sources only then.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import fr.almefen.app.extensions.DebounceObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * LiveData helpers the view models and screens build their derived values with.
 */
object ImageLoader {

    /**
     * Pairs the latest values of both sources; emits on every change once both have a value.
     */
    fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
        val result = MediatorLiveData<Pair<A, B>>()
        // One observer serves both sources. isInitialized is true once a value was set, even null,
        // so a null still counts. For example, first set to 1 with second unset emits nothing;
        // second then set to "a" gives (1, "a"); first then set to 2 gives (2, "a").
        val update = Observer<Any?> {
            if (first.isInitialized && second.isInitialized) {
                @Suppress("UNCHECKED_CAST")
                result.value = Pair(first.value as A, second.value as B)
            }
        }
        result.addSource(first, update)
        result.addSource(second, update)
        return result
    }

    infix fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A, B>> = combine(this, other)

    fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    fun <X, Y> filter(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)

    /**
     * Passes a value on only once the source has kept it for delayMs.
     */
    fun <T> debounce(source: LiveData<T>, delayMs: Long, scope: CoroutineScope): LiveData<T> {
        val result = MediatorLiveData<T>()
        @Suppress("UNCHECKED_CAST")
        result.addSource(
            source,
            DebounceObserver(Ref.ObjectRef<Job?>(), scope, delayMs, result as MediatorLiveData<Any?>, source as LiveData<Any?>)
        )
        return result
    }
}
