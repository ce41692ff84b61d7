/*
 * Keeps the user's groups in a LiveData cache and updates that cache after each group API call:
 * create, join, add an access code, rename, and the geolocation toggle. newPurchase starts the
 * purchase flows on a main-thread scope. It chooses creation, code addition or join from the group
 * id and the adding flag, and reports the outcome as Event-wrapped GroupState values. The fetched
 * flag lets getGroups skip a refetch when a previous load returned no groups. Every mutation
 * builds its result from groupsView.value, so it acts on whatever list is cached at that moment.
 */
package fr.almefen.app.services.data

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.service.ApiService
import app.dto.GroupAccessCodeRequest
import app.dto.GroupCreationDto
import app.dto.GroupInfoRequest
import app.dto.UserToNotifyDto
import events.Event
import fr.almefen.app.R
import fr.almefen.app.api.dto.GroupAlreadyJoinedError
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.api.dto.GroupIncorrectCodeError
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import models.NegativeClickListener
import models.PositiveClickListener

class GroupsService(
    private val appService: ApiService,
    private val userService: UserService,
    private val chatsService: ChatsService,
    private val context: Context
) {
    /**
     * Outcomes sent through groupStateEvent and purchaseStateEvent; newPurchaseJoin maps the join
     * outcomes from exception types.
     */
    enum class GroupState {
        groupAlreadyJoined,
        invalidAccessCode,
        codeAlreadyUsed,
        errorJoin,
        successJoin,
        successCreate,
        errorCreate
    }

    companion object {
        /**
         * Maps a stored icon name to a drawable, e.g. "icon_group_boat" gives
         * R.drawable.icon_group_boat, while null or an unknown name such as "foo" falls back to
         * icon_group_home.
         */
        fun iconResourceFor(iconId: String?): Int {
            return when (iconId) {
                "icon_group_alarm" -> R.drawable.icon_group_alarm
                "icon_group_boat" -> R.drawable.icon_group_boat
                "icon_group_company" -> R.drawable.icon_group_company
                "icon_group_cookie" -> R.drawable.icon_group_cookie
                "icon_group_cup" -> R.drawable.icon_group_cup
                "icon_group_eye" -> R.drawable.icon_group_eye
                "icon_group_family" -> R.drawable.icon_group_family
                "icon_group_game" -> R.drawable.icon_group_game
                "icon_group_inspect" -> R.drawable.icon_group_inspect
                "icon_group_moto" -> R.drawable.icon_group_moto
                "icon_group_phone" -> R.drawable.icon_group_phone
                "icon_group_plane" -> R.drawable.icon_group_plane
                "icon_group_play" -> R.drawable.icon_group_play
                "icon_group_pop_corn" -> R.drawable.icon_group_pop_corn
                "icon_group_strong" -> R.drawable.icon_group_strong
                "icon_group_sunglasses" -> R.drawable.icon_group_sunglasses
                "icon_group_work" -> R.drawable.icon_group_work
                else -> R.drawable.icon_group_home
            }
        }
    }

    /**
     * Set by fetchGroupUsers before its request runs, so it stays true even if that request
     * throws.
     */
    var fetched: Boolean = false;
    /**
     * groups and groupsView are the same LiveData object; groupsView only exposes it read-only.
     */
    val groups: MutableLiveData<List<GroupDTO>> = MutableLiveData(emptyList())
    val groupsView: LiveData<List<GroupDTO>> = groups

    private val groupStateEvent: MutableLiveData<Event<GroupState>> = MutableLiveData()
    val groupStateEventView: LiveData<Event<GroupState>> = groupStateEvent

    private val purchaseStateEvent: MutableLiveData<Event<GroupState>> = MutableLiveData()
    val purchaseStateEventView: LiveData<Event<GroupState>> = purchaseStateEvent

    val loading = MutableLiveData(false)

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and Main.immediate runs
     * launched code at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A null response leaves the cache untouched. A group whose codes list is null keeps null
     * rather than gaining a one-element list. postValue applies later, so reading groupsView.value
     * right after may still show the old list.
     */
    suspend fun addCode(groupId: Int, data: GroupAccessCodeRequest) {
        val resp =
            appService.callApiNoCatch { appService.addAccessCode(groupId = groupId, body = data) }
        resp?.accessCode?.let { accessCode ->
            groups.postValue(groupsView.value?.map {
                if (it.groupInfo?.id == groupId) it.copy(codes = it.codes?.plus(accessCode))
                else it
            })
        }
    }

    /**
     * Errors from appService.createGroup propagate to the caller. Setting value directly requires
     * the main thread. The local append is then replaced by fetchGroupUsers, which reloads the
     * whole list from the server. A null cache stays null after the append.
     */
    suspend fun createGroup(data: GroupCreationDto): GroupDTO {
        val group = appService.createGroup(data)
        groups.value = groupsView.value?.plus(group)
        appService.callApiNoCatch { fetchGroupUsers() }
        return group
    }

    suspend fun newPurchaseCreation(creationDTO: GroupCreationDto) {
        //trigger api call
        val newGroup = appService.callApiNoCatch { createGroup(creationDTO) }
        // A null result from callApiNoCatch counts as a failed creation.
        val successState = newGroup?.let { GroupState.successCreate } ?: GroupState.errorCreate
        groupStateEvent.value = Event(successState)
        purchaseStateEvent.value = Event(successState)
    }

    suspend fun newPurchaseJoin(oldGroupId: Int, creationDto: GroupAccessCodeRequest) {
        // The specific join errors must be caught before Exception, which would otherwise swallow
        // them as errorJoin.
        val state = try {
            //trigger api call
            joinGroup(oldGroupId, creationDto)
            GroupState.successJoin
        } catch (e: GroupAlreadyJoinedError) {
            GroupState.groupAlreadyJoined
        } catch (e: GroupIncorrectCodeError) {
            GroupState.invalidAccessCode
        } catch (e: Exception) {
            GroupState.errorJoin
        }

        groupStateEvent.postValue(Event(state))
        purchaseStateEvent.postValue(Event(state))
    }

    /**
     * Replaces the cached list wholesale with the server's answer.
     */
    suspend fun fetchGroupUsers(): List<GroupDTO> {
        fetched = true
        val userGroups = appService.getUserGroups()
        groups.value = userGroups
        return userGroups
    }

    suspend fun getGroups(ignoreCache: Boolean): List<GroupDTO> {
        // groups already fetched and none found
        if (fetched && groupsView.value.isNullOrEmpty() && !ignoreCache) {
            return emptyList()
        }
        return fetchGroupUsers()
    }

    /**
     * Exceptions from appService.joinGroup reach the caller, which is how newPurchaseJoin
     * classifies them. orEmpty turns a null cache into a list containing just the joined group.
     */
    suspend fun joinGroup(groupId: Int, codeDetails: GroupAccessCodeRequest): GroupDTO {
        val returnedDTO = appService.joinGroup(groupId, codeDetails)
        groups.postValue(groupsView.value.orEmpty().plus(returnedDTO))
        appService.callApiNoCatch { chatsService.fetchChats() }
        return returnedDTO
    }

    /**
     * Same flow as joinGroup, but the server resolves the group from the access code alone.
     */
    suspend fun joinGroupByAccessCode(accessCodeDetails: GroupAccessCodeRequest): GroupDTO {
        val returnedDTO = appService.joinGroupByAccessCode(body = accessCodeDetails)
        groups.postValue(groupsView.value.orEmpty().plus(returnedDTO))
        appService.callApiNoCatch { chatsService.fetchChats() }
        return returnedDTO
    }

    fun toggleGeoloc(groupId: Int, isChecked: Boolean, userId: Int?) {
        // Does nothing, not even the request, when no user is loaded.
        val currentUser = userService.userView.value ?: return
        // Only the current user's flag in the matching group changes, to 1 or 0. userId is sent as
        // the user to notify, not as the user whose flag changes.
        val newGroups = groupsView.value?.map {
            if (it.groupInfo?.id == groupId) {
                it.copy(users = it.users?.map { user ->
                    if (user.id == currentUser.id) user.copy(isUserActivatedGeoloc = if (isChecked) 1 else 0)
                    else user
                })
            } else it
        }
        groups.value = newGroups ?: emptyList()

        // The cache is already updated before this request is launched, and nothing awaits the
        // request.
        scope.launch {
            appService.callApiNoCatch {
                appService.patchGroupToggleGeoloc(
                    UserToNotifyDto(notifyOtherUserId = userId, toActivate = isChecked),
                    groupId = groupId
                )
            }
        }
    }

    suspend fun updateGroup(groupId: Int, updatedGroup: GroupInfoRequest) {
        // The result of this call is not checked, so the name and icon below are written to the
        // cache whatever it returned.
        appService.callApiNoCatch {
            appService.updateGroupInfo(
                groupId = groupId,
                body = updatedGroup
            )
        }
        // mirror the update in the cached list
        groups.value = groupsView.value?.map {
            if (it.groupInfo?.id == groupId) it.copy(
                groupInfo = it.groupInfo?.copy(
                    name = updatedGroup.name,
                    iconName = updatedGroup.iconName
                )
            )
            else it
        } ?: emptyList()
    }

    fun showConfirmDialog(
        activity: Activity,
        groupId: Int?,
        userId: Int?
    ) {
        // A null groupId shows no dialog. A group missing from the cache gives an empty name in
        // the message.
        groupId?.let {
            val groupName = groupsView.value?.find { g -> g.groupInfo?.id == groupId }?.groupInfo?.name ?: ""
            // The positive button's colour can only be set after show(), because getButton returns
            // null before the dialog is shown.
            AlertDialog.Builder(activity)
                .setTitle(context.getString(R.string.groups_delete_dialog_title))
                .setMessage(context.getString(R.string.groups_delete_dialog_body, groupName))
                .setPositiveButton(
                    context.getString(R.string.delete),
                    PositiveClickListener(this, groupId, userId, activity)
                )
                .setNegativeButton(
                    context.getString(R.string.cancel),
                    NegativeClickListener(this, groupId)
                )
                .show()
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    fun hasGroups(): Boolean {
        return !groupsView.value.isNullOrEmpty()
    }

    fun newPurchase(
        name: String,
        userId: Int,
        duration: Int,
        nbPeople: Int?,
        returnedGroupId: Int?,
        subType: SubscriptionType,
        adding: Boolean
    ) {
        // date is null when nbPeople is null. Otherwise it is today plus nbPeople months in the
        // device's short localized format, e.g. nbPeople = 3 gives the date three months ahead.
        val date =
            nbPeople?.let { LocalDate.now().plusMonths(it.toLong())
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)) }
        // loading turns false only after the chosen branch finishes.
        loading.postValue(true)
        scope.launch {
            // A null returnedGroupId creates a group. Otherwise adding true adds a code to that
            // group and adding false joins it.
            when (returnedGroupId) {
                null -> {
                    newPurchaseCreation(
                        GroupCreationDto(
                            price = userId,
                            nbMonths = if (subType == SubscriptionType.temporary) nbPeople else 0,
                            endingDate = if (subType == SubscriptionType.temporary) date else null,
                            nbAccess = duration - 1,
                            subPurchaseToken = name
                        )
                    )
                }
                else -> {
                    // A null id marks the code as new; label and owner come from name and userId.
                    val newTicket = GroupAccessCodeRequest(
                        id = null,
                        label = name,
                        idUser = userId
                    )
                    if (adding) {
                        addCode(
                            groupId = returnedGroupId,
                            data = newTicket
                        )
                    } else {
                        newPurchaseJoin(
                            oldGroupId = returnedGroupId,
                            creationDto = newTicket
                        )
                    }
                }
            }
           loading.postValue(false)
        }
    }
}
