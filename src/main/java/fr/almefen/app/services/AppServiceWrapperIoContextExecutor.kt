/*
 * Runs a suspend call on the IO dispatcher and turns its failures into app exceptions. An HTTP
 * error becomes the exception described by its JSON error body, or ApiUnknownError when none can
 * be read. An I/O failure becomes NoInternetException, and any other exception becomes
 * ApiUnknownError after being reported to Crashlytics.
 */
package fr.almefen.app.services

import com.squareup.moshi.Moshi

import app.dto.ErrorDto

import fr.almefen.app.api.dto.ApiUnknownError
import fr.almefen.app.api.dto.NoInternetException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

import java.io.IOException

import com.google.firebase.crashlytics.FirebaseCrashlytics

import log.ErrorLogger

import retrofit2.HttpException

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

// Retrofit wrapper to handle errors
internal suspend fun <T> ioContextExecutor(v: suspend () -> T): T = withContext(Dispatchers.IO) {
    try {
        v()
    } catch (e: retrofit2.HttpException) {
        ErrorLogger.logThrowable(e)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(ErrorDto::class.java)
        // A missing response or body, or a body that Moshi reads as null, leaves error null, and
        // the call falls through to ApiUnknownError.
        val error = e.response()?.errorBody()?.string()?.let {
            jsonAdapter.fromJson(it)
        }


        error?.getErrorException()?.let {
            throw it
        }

        throw ApiUnknownError("ApiUnknownError")
    } catch (e: CancellationException) {
        // Rethrown untouched so that coroutine cancellation keeps working instead of being
        // reported as an API error.
        throw e
    } catch (e: Exception) {
        ErrorLogger.logThrowable(e)
        FirebaseCrashlytics.getInstance().log("AppServiceWrapper Exception ${e.message}")
        FirebaseCrashlytics.getInstance().recordException(e)
        if (e is IOException) {
            throw NoInternetException("NoInternetException")
        }
        throw ApiUnknownError("ApiUnknownError")

    }
}
