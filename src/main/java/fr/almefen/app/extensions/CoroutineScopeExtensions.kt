package fr.almefen.app.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Runs [block] in a new coroutine every [periodMs] milliseconds while that coroutine is active.
 * When [periodMs] is not positive, [block] runs only once.
 */
fun CoroutineScope.launchPeriodicAsync(
    periodMs: Long,
    block: () -> Unit
) = async {
    // periodMs <= 0, so run only once
    if (periodMs <= 0) {
        block()
        return@async
    }
    // With no Job in the context the loop never ends by itself. A cancelled Job stops it at the
    // next check or during delay.
    while (coroutineContext[Job].let { it == null || it.isActive }) {
        block()
        // The period is counted from the end of block, so the time per cycle is block's run time
        // plus periodMs.
        delay(periodMs)
    }
}

/**
 * Runs [block] once a second, for the screens that count elapsed time.
 */
fun CoroutineScope.launchTimer(block: () -> Unit) = launchPeriodicAsync(1000, block)
