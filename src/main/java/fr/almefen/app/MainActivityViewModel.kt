/*
 * Keeps a foreground flag in the preferences service in step with the activity lifecycle. It also
 * starts a fetch of the current user's alerts inside the view model's coroutine scope.
 */
package fr.almefen.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.core.AuthTokenInterceptor
import app.core.PreferencesService
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.TimerService
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch

class MainActivityViewModel(
    authenticationTokenInterceptor: AuthTokenInterceptor,
    val appService: ApiService,
    val sharedPreferencesService: PreferencesService,
    userService: UserService,
    chatsService: ChatsService,
    val alertsService: AlertsService,
    timerService: TimerService,
    branchService: BranchService
): ViewModel() {

    /**
     * The messaging service reads this flag to refresh notifications while the app is shown.
     */
    fun onResume() {
        sharedPreferencesService.setAppInForeground(true)
    }

    fun onPause() {
        // This must pair with onResume so that the flag turns false whenever the screen leaves the
        // foreground.
        sharedPreferencesService.setAppInForeground(false)
    }

    fun getCurrentUserAlerts() {
        // The coroutine is cancelled when the view model is cleared, so a fetch still running at
        // that point does not finish.
        viewModelScope.launch {
            appService.callApiNoCatch {
                alertsService.fetchCurrentUserAlerts()
            }
        }
    }
}
