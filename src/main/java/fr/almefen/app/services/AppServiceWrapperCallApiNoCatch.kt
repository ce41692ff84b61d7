package fr.almefen.app.services

import log.ErrorLogger

/**
 * Runs in the caller's context (each ApiService call switches to the IO dispatcher itself), so the
 * LiveData writes in the block stay on the caller's thread; any Exception is logged and becomes
 * null, so callers cannot tell a failure from a null result.
 */
internal suspend fun <T> callApiNoCatch(v: suspend () -> T?): T? = run {
    try {
        v()
    } catch (e: Exception) {
        ErrorLogger.logThrowable(e)
        null
    }
}
