package fr.almefen.app.services

import com.squareup.moshi.Moshi

import app.dto.ErrorDto

import fr.almefen.app.api.dto.ApiUnknownError
import fr.almefen.app.api.dto.NoInternetException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import l5.k_2

import logging.ErrorLogger

import m5.c_2

import retrofit2.HttpException

import app.util.b_2

// Retrofit wrapper to handle errors
internal suspend fun <T : Any> ioContextExecutor(v: suspend () -> T): T = withContext(Dispatchers.IO) {
    try {
        v()
    } catch (e: retrofit2.HttpException) {
        ErrorLogger.log(e)
        val moshi = Moshi.Builder().add(b_2()).build()
        val jsonAdapter = moshi.adapter(ErrorDto::class.java)
        // Reads the error body as JSON; a missing body leaves error null and falls through to
        // ApiUnknownError.
        val error = e.j?.c?.g()?.let {
            jsonAdapter.fromJson(it)
        }


        // A server-described error is rethrown as its own exception, ahead of the generic
        // fallback.
        error?.errorException?.let {
            throw it
        }

        throw ApiUnknownError("ApiUnknownError")
    } catch (e: Exception) {
        ErrorLogger.log(e)
        k_2.h(c_2.b).a("AppServiceWrapper Exception ${e.message}")
        k_2.h(c_2.b).b(e)
        throw NoInternetException("NoInternetException")

    }
}
