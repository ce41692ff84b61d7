/*
 * Holds the profile screen's state and turns each user action into validation, a server call and a
 * LiveData result. Shared viewState goes to Loading before the password, user-info and picture
 * calls and back to Idle once their coroutine ends, whatever the outcome. Each action also posts
 * an Event carrying its own enum, so the screen can tell success apart from each kind of failure.
 * Referent and referee data are loaded into their own LiveData, and removing a referent updates
 * the local value at once, without waiting for the server.
 */
package fr.almefen.app.ui.mySpace.profile.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.almefen.app.api.dto.InvalidPasswordError
import fr.almefen.app.api.dto.NoInternetException
import fr.almefen.app.api.dto.UserDTO
import app.api.service.ApiService
import app.dto.ChangeCredentialsDTO
import app.dto.RefereeDto
import app.dto.ReferentDto
import app.dto.UserInfoDto
import fr.almefen.app.services.data.UserService
import app.ui.helpers.StringValidationUtils
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import events.Event

class ProfileViewModel(
    private val appService: ApiService,
    private val userService: UserService
) : ViewModel() {

    /**
     * Starts as Idle. The password, user-info and picture paths pair each Loading with a later
     * Idle; deletion and the referent calls leave it unchanged.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.Idle)
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * Referent state
     */
    private val mutableReferent: MutableLiveData<ReferentDto> = MutableLiveData()
    val referent: LiveData<ReferentDto> = mutableReferent

    /**
     * Stays unset until getMyReferees runs, and is never null after that, because a failed load
     * becomes an empty list.
     */
    private val mutableReferees: MutableLiveData<List<RefereeDto>> = MutableLiveData()
    val referees: LiveData<List<RefereeDto>> = mutableReferees

    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
    }

    enum class UpdateUserInfoState {
        SUCCESS,
        INVALID_EMAIL,
        FILL_FIELD,
        NO_INTERNET,
        ERROR_OCCURS,
    }
    private val mutableUpdateUserInfoState: MutableLiveData<Event<UpdateUserInfoState>> = MutableLiveData()
    val updateUserInfoState: LiveData<Event<UpdateUserInfoState>> = mutableUpdateUserInfoState

    enum class ChangePasswordState {
        SUCCESS,
        INVALID_PASSWORD,
        NEW_PASSWORD_INCORRECT,
        FILL_FIELD,
        NO_INTERNET,
        ERROR_OCCURS,
    }
    private val mutableChangePasswordState: MutableLiveData<Event<ChangePasswordState>> = MutableLiveData()
    val changePasswordState: LiveData<Event<ChangePasswordState>> = mutableChangePasswordState

    enum class UploadPictureState {
        SUCCESS,
        ERROR_OCCURS
    }
    private val mutableUploadPictureState: MutableLiveData<Event<UploadPictureState>> = MutableLiveData()
    val uploadPictureState: LiveData<Event<UploadPictureState>> = mutableUploadPictureState

    enum class DeleteUserState {
        SUCCESS,
        ERROR_OCCURS
    }
    private val mutableDeleteUserState: MutableLiveData<Event<DeleteUserState>> = MutableLiveData()
    val deleteUserState: LiveData<Event<DeleteUserState>> = mutableDeleteUserState

    /**
     * The new password is checked before the other fields. A blank old password with a weak new
     * one therefore reports NEW_PASSWORD_INCORRECT, not FILL_FIELD.
     */
    fun changePassword(credentials: ChangeCredentialsDTO) {
        val oldPassword = credentials.oldPassword
        val newPassword = credentials.password

        // Verify if new password is valid
        if(newPassword == null ||
            newPassword.isBlank() ||
            !StringValidationUtils.isStrongPassword(newPassword)
        ) {
            mutableChangePasswordState.value = Event(ChangePasswordState.NEW_PASSWORD_INCORRECT)
            return
        }

        // Verify if all field are filled
        if( oldPassword == null ||
            oldPassword.isBlank() ||
            oldPassword == null ||
            oldPassword.isBlank() ||
            newPassword.isBlank() ||
            newPassword.isBlank()
        ) {
            mutableChangePasswordState.value = Event(ChangePasswordState.FILL_FIELD)
            return
        }

        // Set synchronously on the caller's thread, so the screen shows Loading before the request
        // starts.
        mutableViewState.value = ViewState.Loading
        // Partial update user with PATCH method
        viewModelScope.launch {
            try {
                appService.patchChangeCredentials(credentials)
                mutableChangePasswordState.value = Event(ChangePasswordState.SUCCESS)
            }
            //Old password is wrong
            catch (e: InvalidPasswordError) {
                mutableChangePasswordState.value = Event(ChangePasswordState.INVALID_PASSWORD)
            }
            catch (e: NoInternetException) {
                mutableChangePasswordState.value = Event(ChangePasswordState.NO_INTERNET)
            }
            catch (e: Exception) {
                mutableChangePasswordState.value = Event(ChangePasswordState.ERROR_OCCURS)
            }
            // Each failure is caught above, so this line runs after every outcome, and Loading
            // never stays set.
            mutableViewState.value = ViewState.Idle
        }
    }

    /**
     * A file path takes priority over raw bytes. If both are null, the method returns without
     * touching any state and without posting an upload event.
     */
    fun updateProfilePicture(filePath: String?, fileBytes: ByteArray?) {
        val imagePart: MultipartBody.Part

        if(filePath != null) {
            val file = File(filePath)

            val mediaType = "image/jpeg".toMediaTypeOrNull()
            imagePart = MultipartBody.Part.createFormData(
                "userImage",
                file.name,
                file.asRequestBody(mediaType)
            )
        } else {
            if(fileBytes != null) {
                val mediaType = "image/jpeg".toMediaType()
                // Bytes have no file name, so the part is named from the current time in
                // milliseconds plus ".jpg".
                imagePart = MultipartBody.Part.createFormData(
                    "userImage",
                    "${Date().getTime()}.jpg",
                    fileBytes.toRequestBody(mediaType)
                )
            }
            else return
        }



        // Uses postValue, unlike the other actions. The new value reaches observers later on the
        // main thread, not immediately.
        mutableViewState.postValue(ViewState.Loading)
        viewModelScope.launch {
            // A null result stands for any failed call, because callApiNoCatch returns the block's
            // value or null; both outcomes set the view state back to Idle here.
            val mayBeDto: UserDTO? = appService.callApiNoCatch(
                blockApi = {
                    userService.updateProfilePic(imagePart)
                }
            )
            if(mayBeDto == null) {
                mutableUploadPictureState.postValue(Event(UploadPictureState.ERROR_OCCURS))
                mutableViewState.postValue(ViewState.Idle)
            } else {
                mutableUploadPictureState.postValue(Event(UploadPictureState.SUCCESS))
                mutableViewState.postValue(ViewState.Idle)
            }
        }
    }

    /**
     * The email is checked first, so a blank nickname together with a bad email reports
     * INVALID_EMAIL.
     */
    fun updateUserInfo(userInfoDto: UserInfoDto) {
        val nickname = userInfoDto.nickname
        val email = userInfoDto.email

        // Verify if email is valid
        if(email == null ||
            email.isBlank() ||
            !StringValidationUtils.isValidEmail(email)
        ) {
            mutableUpdateUserInfoState.value = Event(UpdateUserInfoState.INVALID_EMAIL)
            return
        }
        // Verify if all field are filled
        if(nickname == null ||
            nickname.isBlank() ||
            email.isBlank()
        ) {
            mutableUpdateUserInfoState.value = Event(UpdateUserInfoState.FILL_FIELD)
            return
        }

        mutableViewState.value = ViewState.Loading
        // The launched block still runs after this method has returned. Keep it under
        // viewModelScope so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val updatedUser = appService.updateUserInfo(userInfoDto)
                // The local user copy is changed only after the server call returns. If that call
                // throws, the stored nickname and email stay as they were.
                userService.updateNicknameAndEmail(userInfoDto)
                mutableUpdateUserInfoState.value = Event(UpdateUserInfoState.SUCCESS)
            }
            //No Internet detected
            catch (e: NoInternetException) {
                mutableUpdateUserInfoState.value = Event(UpdateUserInfoState.NO_INTERNET)
            }
            catch (e: Exception) {
                mutableUpdateUserInfoState.value = Event(UpdateUserInfoState.ERROR_OCCURS)
            }
            mutableViewState.value = ViewState.Idle
        }
    }

    /**
     * Changes one of nickname and email; the one left null keeps the current user's value.
     */
    fun updateUserInfos(username: String?, email: String?) {
        val currentUser = userService.userView.value
        updateUserInfo(UserInfoDto(email ?: currentUser?.email, username ?: currentUser?.nickname))
    }

    /**
     * Same path as changePassword, including its validation order and its states.
     */
    fun updateUserPassword(password: ChangeCredentialsDTO) = changePassword(password)

    /**
     * Does not change viewState, so no Loading is shown while the deletion runs.
     */
    fun deleteAccount(userId: Int) {
        viewModelScope.launch {
            try{
                appService.deleteUser(userId)
                mutableDeleteUserState.value = Event(DeleteUserState.SUCCESS)
            } catch (e: Exception) {
                mutableDeleteUserState.value = Event(DeleteUserState.ERROR_OCCURS)
            }
        }
    }

    fun getMyReferees() {
        viewModelScope.launch {
            val mayBeReferees = appService.callApiNoCatch(
                blockApi = {
                    appService.getMyReferees()
                }
            )
            // Turns a failed call into an empty list, so observers always receive a list.
            mutableReferees.value = (mayBeReferees ?: listOf())
        }
    }

    fun getMyReferent() {
        viewModelScope.launch {
            val mayBeReferents = appService.callApiNoCatch(
                blockApi = {
                    appService.getMyReferent()
                }
            )
            // Unlike the referees, a failed call stores null here. Observers must handle a null
            // referent.
            mutableReferent.value = mayBeReferents
        }
    }

    fun removeReferent() {
        // The result of the delete call is ignored, so neither a failure nor a success changes any
        // state.
        viewModelScope.launch {
            appService.callApiNoCatch(
                blockApi = {
                    appService.deleteMyReferent()
                }
            )
        }
        // Runs before the launched delete finishes and whatever its outcome, so the screen shows
        // the referent as removed at once.
        mutableReferent.value = ReferentDto(false, null)
    }

}
