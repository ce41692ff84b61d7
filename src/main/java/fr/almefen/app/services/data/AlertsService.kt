/*
 * Keeps the alert types and the user's current alert in LiveData, updating them from the results
 * of ApiService calls. Each suspend method writes LiveData through value, which must happen on the
 * main thread, so callers must run these methods on the main dispatcher.
 */
package fr.almefen.app.services.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.service.ApiService
import app.dto.AlertSendIdDto
import events.Event
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlertsService(val appService: ApiService) {

    private val mutableAlertTypes = MutableLiveData<List<AlertTypeDTO>>(emptyList())
    val alertTypes = mutableAlertTypes as LiveData<List<AlertTypeDTO>>

    val mutableCurrentAlert = MutableLiveData<AlertDTO?>(null)
    val currentAlert = mutableCurrentAlert as LiveData<AlertDTO?>

    val mutableSituation = MutableLiveData<Event<Int?>>()
    val situation = mutableSituation as LiveData<Event<Int?>>

    /**
     * Sends the new situation, clears the current alert, then refreshes from the server in a
     * GlobalScope coroutine on Main that is not tied to the caller. Only the first returned alert
     * becomes current, and an empty list leaves the alert null.
     */
    suspend fun changeSituation(situation: Int) {
        appService.patchAlertChangeSituation(AlertSendIdDto(situation))

        mutableCurrentAlert.value = null

        GlobalScope.launch(Dispatchers.Main) {
            appService.callApiNoCatch {
                fetchCurrentUserAlerts()
            }
        }
    }

    suspend fun sendSos(): AlertDTO {
        val alert = appService.postSendSos()
        mutableCurrentAlert.value = alert
        return alert
    }

    suspend fun fetchAlertTypes(): List<AlertTypeDTO> {
        val alertTypes = appService.getAlertTypes()
        mutableAlertTypes.value = alertTypes
        return alertTypes
    }


    suspend fun fetchCurrentUserAlerts(): List<AlertDTO> {
        val alerts = appService.getMyAlerts()

        if (alerts.isNotEmpty()) {
            mutableCurrentAlert.value = alerts[0]
        }

        return alerts
    }
}
