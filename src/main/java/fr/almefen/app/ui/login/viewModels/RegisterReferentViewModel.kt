/*
 * Exposes a one-shot request to show the referent invitation: each call to register sets invite to
 * a new Event wrapping Unit. LiveData.setValue is used, so register must run on the main thread.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.Event

/**
 * The register-referent step: [register] asks the screen, once, to send the invitation that lets
 * someone become the user's referent.
 */
class RegisterReferentViewModel : ViewModel() {

    private val mutableInvite = MutableLiveData<Event<Unit>>()
    val invite: LiveData<Event<Unit>> = mutableInvite

    fun register() {
        mutableInvite.value = Event(Unit)
    }
}
