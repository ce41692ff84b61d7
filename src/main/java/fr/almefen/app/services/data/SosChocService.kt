/*
 * Requests an SOS start from the API and keeps the returned result in observable state for
 * subscribers.
 */
package fr.almefen.app.services.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.service.ApiService
import app.dto.SosChocDto

class SosChocService(private val appService: ApiService) {
    val mutableSosChoc = MutableLiveData<SosChocDto?>(null)
    val sosChoc: LiveData<SosChocDto?> = mutableSosChoc

    suspend fun startSos(): SosChocDto {
        val sosChoc = appService.postSosChocStart()

        // Setting value directly requires the main thread.
        mutableSosChoc.value = sosChoc

        return sosChoc
    }
}
