/*
 * Adapts Event to a LiveData Observer that calls the callback only for unhandled, non-null
 * content; null events are skipped.
 */
package events

import androidx.lifecycle.Observer

/**
 * Observes a LiveData of [Event]s and passes each content on once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        value?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
