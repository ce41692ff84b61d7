/*
 * Loads one group by id and joins it with an access code through GroupsService, reporting each
 * result as a one-shot Event plus a joining flag. fetchGroup fills group and then signals success
 * or error. joinGroupWithCode sorts failures by exception type into join states. groupsState
 * passes the service's own event view straight to the screen. Values are set with value rather
 * than postValue, since viewModelScope runs its coroutines on the main dispatcher.
 */
package fr.almefen.app.ui.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.GroupAccessCodeRequest
import fr.almefen.app.api.dto.GroupAlreadyJoinedError
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.api.dto.GroupIncorrectCodeError
import fr.almefen.app.services.data.GroupsService
import kotlinx.coroutines.launch
import events.Event

class JoinGroupViewModel(
    private val appService: ApiService,
    private val groupsService: GroupsService
) : ViewModel() {

    /**
     * These are the possible outcomes of joinGroupWithCode; fetch results use the separate
     * FetchGroupState.
     */
    enum class JoinGroupState { groupAlreadyJoined, invalidAccessCode, codeAlreadyUsed, error, success }
    enum class FetchGroupState { error, success }

    private val mutableJoinGroupState = MutableLiveData<Event<JoinGroupState>>()
    val joinGroupState: LiveData<Event<JoinGroupState>> = mutableJoinGroupState

    private val mutableFetchGroupState = MutableLiveData<Event<FetchGroupState>>()
    val fetchGroupState: LiveData<Event<FetchGroupState>> = mutableFetchGroupState

    private val mutableJoiningGroup = MutableLiveData(false)
    val joiningGroup: LiveData<Boolean> = mutableJoiningGroup

    private val mutableGroup = MutableLiveData<GroupDTO?>(null)
    val group: LiveData<GroupDTO?> = mutableGroup

    /**
     * This is the service's purchaseStateEventView itself, and this view model never writes to it.
     */
    val groupsState = groupsService.purchaseStateEventView

    fun fetchGroup(groupId: Int) {
        viewModelScope.launch {
            // A null result counts as failure and leaves group at its previous value.
            val group = appService.callApiNoCatch { appService.getOneGroup(groupId) }
            if (group == null) mutableFetchGroupState.value = Event(FetchGroupState.error)
            else {
                // group is set before the success event, so an observer reacting to the event can
                // already read group.value.
                mutableGroup.value = group
                mutableFetchGroupState.value = Event(FetchGroupState.success)
            }
        }
    }

    fun joinGroupWithCode(groupId: Int, accessCode: String) {
        mutableJoiningGroup.value = true
        viewModelScope.launch {
            try {
                    // Only the access code is filled in; the request's other two fields stay null.
                    groupsService.joinGroup(
                        groupId,
                        GroupAccessCodeRequest(
                            accessCode,
                            null,
                            null
                        )
                    )
                mutableJoinGroupState.value = Event(JoinGroupState.success)
            } catch (e: GroupAlreadyJoinedError) {
                mutableJoinGroupState.value = Event(JoinGroupState.groupAlreadyJoined)
            } catch (e: GroupIncorrectCodeError) {
                mutableJoinGroupState.value = Event(JoinGroupState.invalidAccessCode)
            } catch (e: Exception) {
                // Anything not matched above, such as a network failure, ends up here as error.
                mutableJoinGroupState.value = Event(JoinGroupState.error)
            }
            // Runs after every branch, so the joining flag clears whatever the outcome.
            mutableJoiningGroup.value = false
        }
    }
}
