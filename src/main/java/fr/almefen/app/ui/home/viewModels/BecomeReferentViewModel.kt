/*
 * Loads one user by id and lets the screen ask for that user to be added as a referent, exposing
 * loading flags and a one-shot outcome event. fetchUser has to succeed first, because
 * becomeReferent reads the id from the loaded user and does nothing until it exists. A failed
 * fetch and a failed add both post the same error state.
 */
package fr.almefen.app.ui.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import fr.almefen.app.api.dto.UserDTO
import kotlinx.coroutines.launch
import events.Event
import java.util.Date

class BecomeReferentViewModel(private val appService: ApiService) : ViewModel() {

    /**
     * Each state is wrapped in an Event before posting, so an observer can handle one outcome
     * once.
     */
    enum class AddReferentState {
        expired, error, success
    }

    private val mutableAddReferentState = MutableLiveData<Event<AddReferentState>>()
    val addReferentState: LiveData<Event<AddReferentState>> = mutableAddReferentState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableAddingReferent = MutableLiveData(false)
    val addingReferent: LiveData<Boolean> = mutableAddingReferent

    private val mutableUser = MutableLiveData<UserDTO?>(null)
    val user: LiveData<UserDTO?> = mutableUser

    fun becomeReferent() {
        // With no loaded user this whole block is skipped: no flag changes and no event.
        user.value?.let {
            // Set synchronously before the coroutine starts, so the screen sees the busy state at
            // once.
            mutableAddingReferent.value = true
            viewModelScope.launch {
                try {
                    appService.putAddReferent(it.id)
                    mutableAddReferentState.postValue(Event(AddReferentState.success))
                } catch (e: Exception) {
                    mutableAddReferentState.postValue(Event(AddReferentState.error))
                }
                // Sits after the try/catch, so the flag clears on success and on failure alike.
                mutableAddingReferent.postValue(false)
            }
        }
    }

    fun fetchUser(userId: Int, generatedAt: Date) {
        println(generatedAt)
        mutableLoading.value = true
        viewModelScope.launch {
            val user = appService.callApiNoCatch { appService.getUser(userId) }
            mutableLoading.postValue(false)
            // A null result gets the same error event as a failed add, and user keeps its previous
            // value.
            if (user == null) {
                mutableAddReferentState.postValue(Event(AddReferentState.error))
            } else mutableUser.postValue(user)
        }
    }
}
