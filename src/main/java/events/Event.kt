/*
 * Wraps a value so that only the first reader gets it.
 */
package events

/**
 * A value posted through LiveData that is handed out once: a screen coming back does not receive
 * it again.
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time, then null.
     */
    fun getContentIfNotHandled(): T? {
        // If the content itself is null, the first call and every later call all return null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
