/*
 * Holds the state for a screen that joins a group by access code, exposing each mutable holder
 * through a LiveData view. joinGroupByCode rejects blank codes locally. Otherwise it sets loading,
 * calls the groups service in viewModelScope, and maps the result or the error thrown to a
 * JoinGroupState posted inside an Event. Loading is cleared after the call and its mapping finish.
 * Step and member limit are kept alongside as screen input.
 */
package fr.almefen.app.ui.mySpace.groups.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import events.Event
import fr.almefen.app.api.dto.GroupAlreadyJoinedError
import fr.almefen.app.api.dto.GroupIncorrectCodeError
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch
import app.dto.GroupAccessCodeRequest

class CreateGroupViewModel(val appService: ApiService, userService: UserService, val groupsService: GroupsService) :
    ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    @JvmField val mutableStep = MutableLiveData(1)
    val step: LiveData<Int> = mutableStep

    private val mutableMemberLimit = MutableLiveData(0)
    val memberLimit: LiveData<Int> = mutableMemberLimit

    fun setMemberLimit(limit: String) {
        // Input that is not a number or is negative becomes 0: "abc" gives 0, "-5" gives 0, "12"
        // gives 12.
        mutableMemberLimit.value = (limit.toIntOrNull() ?: 0).coerceAtLeast(0)
    }

    val groups = groupsService.purchaseStateEventView

    private val mutableJoinResult = MutableLiveData<Event<JoinGroupState>>()
    val joinResult: LiveData<Event<JoinGroupState>> = mutableJoinResult

    fun joinGroupByCode(groupAccessCode: String) {
        // A blank code never reaches the service and leaves loading untouched.
        if (groupAccessCode.isBlank()) {
            mutableJoinResult.postValue(Event(JoinGroupState.invalidAccessCode))
            return
        }
        mutableLoading.postValue(true)
        viewModelScope.launch {
            try {
                groupsService.joinGroupByAccessCode(GroupAccessCodeRequest(groupAccessCode, null, null))
                // Reached only when the join call returns without throwing.
                mutableJoinResult.postValue(Event(JoinGroupState.success))
            } catch (e: GroupAlreadyJoinedError) {
                mutableJoinResult.postValue(Event(JoinGroupState.groupAlreadyJoined))
            } catch (e: GroupIncorrectCodeError) {
                mutableJoinResult.postValue(Event(JoinGroupState.invalidAccessCode))
            } catch (e: Exception) {
                mutableJoinResult.postValue(Event(JoinGroupState.error))
            }
            mutableLoading.postValue(false)
        }
    }

    enum class JoinGroupState {
        groupAlreadyJoined,
        invalidAccessCode,
        codeAlreadyUsed,
        error,
        success
    }
}
