/*
 * Loads notifications and records which ones the user has seen. fetchNotifications raises
 * isLoading, runs UserService.fetchNotifications through ApiService.callApiNoCatch in
 * viewModelScope, merges the ids of a non-null result into PreferencesService.seenNotifIds, and
 * then lowers isLoading. notifications is the read-only view of mutableNotifications.
 */
package fr.almefen.app.ui.mySpace.notifications.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.core.PreferencesService
import app.notifications.NotificationItem
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch

/**
 * The notifications tab: fetches GET /notifications/user through UserService (whose list the
 * fragment turns into items here) and then marks every fetched notification as seen.
 */
class NotificationListViewModel(
    private val appService: ApiService,
    @JvmField val sharedPreferencesService: PreferencesService,
    private val userService: UserService
) : ViewModel() {

    @JvmField val mutableNotifications = MutableLiveData<List<NotificationItem>>()
    val notifications: LiveData<List<NotificationItem>> = mutableNotifications

    val isLoading = MutableLiveData(false)

    fun fetchNotifications() {
        // Set before launching, so observers see loading right away on the main thread.
        isLoading.value = true
        viewModelScope.launch {
            // When the call yields null, nothing is marked as seen, and only the loading flag
            // changes.
            val fetched = appService.callApiNoCatch { userService.fetchNotifications() }
            if (fetched != null) {
                val seenIds = sharedPreferencesService.seenNotifIds
                // Merges the new ids into the stored ones without duplicates, keeping the first
                // occurrence: stored [1, 2] and fetched ids [2, 3] give [1, 2, 3]. Notifications
                // without an id are skipped.
                sharedPreferencesService.seenNotifIds = (seenIds + fetched.mapNotNull { it.id }).distinct()
            }
            // Cleared after both success and a null result, so the loading indicator always stops.
            isLoading.value = false
        }
    }
}
