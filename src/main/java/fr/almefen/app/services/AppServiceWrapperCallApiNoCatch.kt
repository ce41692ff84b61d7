package fr.almefen.app.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import log.ErrorLogger

/**
 * Runs on the IO dispatcher; any Exception is logged and becomes null, so callers cannot tell a
 * failure from a null result.
 */
internal suspend fun <T> callApiNoCatch(v: suspend () -> T?): T? = withContext(Dispatchers.IO) {
    try {
        v()
    } catch (e: Exception) {
        ErrorLogger.logThrowable(e)
        null
    }
}
