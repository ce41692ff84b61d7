/*
 * Shows and edits the current user's profile: referent, referees, name, email, password, avatar
 * and account deletion. onCreateView inflates the binding and starts the referent and referee
 * fetches. It then wires each control to a dialog or bottom sheet that calls ProfileViewModel, and
 * observes the view model's state streams to show success or error messages. Avatar images from
 * the gallery or the camera are resized, compressed to JPEG and shown in the avatar view before
 * being passed to updateProfilePicture. The referent and account actions live in small callable
 * classes, which reach back into this fragment through its public userService, branchService and
 * profileViewModel.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import fr.almefen.app.R
import fr.almefen.app.extensions.toResizedBitmap
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import fr.almefen.app.ui.mySpace.profile.adapters.ReferalListAdapter
import fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.databinding.ProfileEditBindingBase
import events.EventObserver
import androidx.activity.result.ActivityResult
import app.listeners.ViewClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher

class ProfileFragment : BaseFragment() {
    /**
     * Injected, and read only by ReferentInviteAction's secondary constructor, which uses it to
     * build the invite link.
     */
    @Inject
    lateinit var branchService: BranchService

    /**
     * Injected; its userView LiveData supplies the current user for deletion and invites, and it
     * is observed at the end of onCreateView.
     */
    @Inject
    lateinit var userService: UserService

    /**
     * Assigned in onCreateView, so reading it before that has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileEditBindingBase
    /**
     * Activity-scoped, so logout here acts on the same instance that other fragments of the
     * hosting activity get through activityViewModels.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Also activity-scoped, and public so the action classes in this package can call it.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()
    /**
     * Created in onCreateView and refilled with each referees list.
     */
    private lateinit var referalAdapter: ReferalListAdapter

    /**
     * Set only by the camera path (PhotoPickerClickListener sets the Uri); cameraLauncher uploads
     * the file at photoPath when there is one, else the decoded bytes. The gallery permission path
     * clears them first.
     */
    @JvmField var photoUri: Uri? = null
    @JvmField var photoPath: String? = null

    // Nouvelle API pour Camera & Galerie
    val takeInGalleryResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGalleryResult(it) }
    /**
     * Only RESULT_OK with a non-null data Uri goes further; a cancelled pick or an empty intent is
     * ignored without any message. GlobalScope.launch runs on the default dispatcher, so the
     * resize and compression happen off the main thread, and the upload call is made from that
     * coroutine once the preview is set.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                // Handle gallery image URI
                GlobalScope.launch {
                    val bitmap = requireContext().toResizedBitmap(uri)
                    val byteArrayOutputStream = ByteArrayOutputStream()

                    // Quality 70 on the 0 to 100 scale, the same setting the camera path uses, so
                    // both sources are compressed alike.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)

                    val imageBytes = byteArrayOutputStream.toByteArray()

                    // Views may only be touched on the main thread. runBlocking holds this
                    // background thread until the preview is set, so the image is shown before the
                    // upload starts.
                    runBlocking(Dispatchers.Main) {
                        binding.userAvatar.binding.rightImage.setImageBitmap(bitmap)
                    }
                    // Gallery picks never pass a file path, only the compressed bytes.
                    profileViewModel.updateProfilePicture(null, imageBytes)
                }
            }
        }
    }

    /**
     * Uses the result only when it is RESULT_OK and photoUri was set before the camera opened;
     * otherwise the photo is dropped. The coroutine starts on the main dispatcher, so the preview
     * can be set directly, without the thread switch the gallery path needs.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && photoUri != null) {
            CoroutineScope(Dispatchers.Main).launch {
                // The photoUri null check in the condition above is what allows the !! here.
                val bitmap = requireContext().toResizedBitmap(photoUri!!)
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)
                val imageBytes = byteArrayOutputStream.toByteArray()

                binding.userAvatar.binding.rightImage.setImageBitmap(bitmap)
                profileViewModel.updateProfilePicture(photoPath, imageBytes)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileEditBindingBase.inflate(inflater, container, false)
        binding.setViewModel(profileViewModel)
        // Using the view lifecycle rather than the fragment's own stops data-bound views from
        // being updated after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner

        // Both fetches start every time the view is created, before the observers below exist. The
        // results still arrive, because LiveData hands its latest value to a new observer once
        // that observer becomes active.
        profileViewModel.getMyReferent()
        profileViewModel.getMyReferees()

        // Accéder aux contrôles via le binding directement
        binding.submitButton.setOnClickListener {
            // A null referent, meaning not loaded or a failed call, counts as having none, so the
            // button sends an invite. Only hasReferent == true leads to the confirm-removal
            // dialog, where cancel runs ReferentNoOpAction and confirm runs ReferentRemoveAction.
            if(profileViewModel.referent.value?.hasReferent != true) {
                ReferentInviteAction(this).invoke()
            } else {
                AlertDialog.Builder(requireContext()).setMessage(R.string.profile_removeReferentTitle)
                    .setNegativeButton(getString(R.string.cancel_button)) { _, _ ->
                        ReferentNoOpAction.invoke()
                    }
                    .setPositiveButton(getString(R.string.profile_deleteMyReferentDialogBox)) { _, _ ->
                        ReferentRemoveAction(this).invoke()
                    }
                    .show()
            }
        }
        // The name and email fields each open their own bottom sheet. Only the edited value is
        // sent; the other argument of updateUserInfos is null, and the outcome comes back on
        // updateUserInfoState.
        binding.nameInput.setOnClickListener {
            // Afficher dialogue de saisie
            UpdateProfileUsernameBottomSheetDialogFragment(
                onSave = { newUsername ->
                    profileViewModel.updateUserInfos(
                        username = newUsername,
                        email = null
                    )
                }
            ).show(childFragmentManager, "UpdateUsername")
        }
        // The sheet's listener is set just after show(). Choices only arrive after a user tap, and
        // by then the listener is in place.
        binding.userAvatar.setOnClickListener {
            val bottomSheetDialogFragment = PopUpChoicePlaceBottomSheetDialogFragment()
            bottomSheetDialogFragment.show(childFragmentManager, PopUpChoicePlaceBottomSheetDialogFragment.TAG)
            // Any choice other than the two location actions is handed to ViewClickListener
            // together with the avatar view.
            bottomSheetDialogFragment.onItemClickListener = { userAction ->
                when (userAction) {
                    // CURRENT_LOCATION launches the gallery picker without asking for a
                    // permission, PICK_LOCATION goes through the image read permission check first.
                    UserAction.CURRENT_LOCATION -> {
                        // Builds the same ACTION_PICK intent that the permission path builds
                        // inline.
                        val galleryIntent = requestFiles() // Pour la galerie
                        takeInGalleryResult.launch(galleryIntent)
                    }
                    UserAction.PICK_LOCATION -> {
                        // Ouvrir la galerie
                        dexterFilesPermission()
                    }
                    else -> ViewClickListener(this, 11).onClick(binding.userAvatar)
                }
            }
        }
        binding.emailInput.setOnClickListener {
            // Afficher dialogue de saisie
            UpdateProfileEmailBottomSheetDialogFragment(
                onSave = { newEmail ->
                    profileViewModel.updateUserInfos(
                        username = null,
                        email = newEmail
                    )
                }
            ).show(childFragmentManager, "UpdateEmail")
        }
        // Password changes go through updateUserPassword and report on changePasswordState, not on
        // updateUserInfoState.
        binding.titleText2.setOnClickListener {
            // Afficher dialogue de saisie
            UpdateProfilePasswordBottomSheetDialogFragment(
                onSave = { newPassword ->
                    profileViewModel.updateUserPassword(
                        password = newPassword
                    )
                }
            ).show(childFragmentManager, "UpdateEmail")
        }
        // DeleteAccountAction receives the sheet's accept or decline flag; the result of a
        // deletion comes back on deleteUserState below.
        binding.valueText2.setOnClickListener {
            DeleteAccountBottomSheetDialogFragment(
                onSave = DeleteAccountAction(this)
            ).show(childFragmentManager, "UpdateAccount")
        }
        binding.valueText0.text = "Version: 1.1.46"

        // The item click lambda is empty, so tapping a referee does nothing.
        referalAdapter = ReferalListAdapter {

        }
        binding.recyclerView.adapter = referalAdapter

        // Each state stream maps an outcome to a message, and any state not listed falls into the
        // empty else branch and shows nothing.
        profileViewModel.updateUserInfoState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ProfileViewModel.UpdateUserInfoState.NO_INTERNET -> {
                    getString(R.string.global_no_internet).also { showErrorMessage(it) }
                }
                // Missing fields and general failures share the same generic error text.
                ProfileViewModel.UpdateUserInfoState.FILL_FIELD, ProfileViewModel.UpdateUserInfoState.ERROR_OCCURS -> {
                    getString(R.string.global_error_msg).also { showErrorMessage(it) }
                }
                ProfileViewModel.UpdateUserInfoState.INVALID_EMAIL -> {
                    getString(R.string.signup_invalid_email).also { showErrorMessage(it) }
                }
                ProfileViewModel.UpdateUserInfoState.SUCCESS -> {
                    getString(R.string.profile_msg_updated_info).also { showSuccessMessage(it) }
                }
                else -> {
                }
            }
        })
        profileViewModel.changePasswordState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ProfileViewModel.ChangePasswordState.NO_INTERNET -> {
                    getString(R.string.global_no_internet).also { showErrorMessage(it) }
                }
                ProfileViewModel.ChangePasswordState.FILL_FIELD, ProfileViewModel.ChangePasswordState.ERROR_OCCURS -> {
                    getString(R.string.global_error_msg).also { showErrorMessage(it) }
                }
                ProfileViewModel.ChangePasswordState.INVALID_PASSWORD -> {
                    getString(R.string.profile_incorrect_old_password).also { showErrorMessage(it) }
                }
                ProfileViewModel.ChangePasswordState.NEW_PASSWORD_INCORRECT -> {
                    getString(R.string.signup_invalid_password).also { showErrorMessage(it) }
                }
                ProfileViewModel.ChangePasswordState.SUCCESS -> {
                    getString(R.string.profile_msg_updated_info).also { showSuccessMessage(it) }
                }
                else -> {
                }
            }
        })
        // A successful deletion shows no message of its own; the logout is the only effect
        // triggered here.
        profileViewModel.deleteUserState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ProfileViewModel.DeleteUserState.SUCCESS -> {
                    // After a successful deletion the session is ended through the activity-scoped
                    // login view model; MainFragment then goes back to login.
                    loginViewModel.logout()
                }
                ProfileViewModel.DeleteUserState.ERROR_OCCURS -> {
                    getString(R.string.global_error_msg).also { showErrorMessage(it) }
                }
                else -> {
                }
            }
        })
        // Upload results for both gallery and camera pictures arrive here.
        profileViewModel.uploadPictureState.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ProfileViewModel.UploadPictureState.ERROR_OCCURS -> {
                    getString(R.string.global_error_msg).also { showErrorMessage(it) }
                }
                ProfileViewModel.UploadPictureState.SUCCESS -> {
                    getString(R.string.profile_msg_updated_profile_pic).also { showSuccessMessage(it) }
                }
                else -> {
                }
            }
        })

        // The referent feeds two observers, FragmentLiveDataObserver with code 12 and the text
        // observer below, and both run on every change.
        profileViewModel.referent.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 12))
        profileViewModel.referent.observe(viewLifecycleOwner, Observer {
            // Button and description switch on hasReferent; a null referent (failed call) invites.
            binding.submitButton.text =  getString(if (it?.hasReferent == true) R.string.profile_deleteReferent else R.string.profile_inviteReferent)
            binding.subtitleText2.text = getString(if (it?.hasReferent == true) R.string.profile_deleteReferentText else R.string.profile_referentDescription)
        })

        profileViewModel.referees.observe(viewLifecycleOwner, Observer {
            // The adapter gets a fresh mutable copy of each list that is emitted.
            referalAdapter.refreshDatas(it.toMutableList())
        })

        // User changes are handed to ObserverDispatcher; the fragment sets up no other reaction to
        // userView.
        userService.userView.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))

        return binding.root
    }

    /**
     * Points at the shared external image collection; only the avatar sheet's CURRENT_LOCATION
     * branch uses it.
     */
    private fun requestFiles():Intent {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        return galleryIntent
    }

    /**
     * READ_MEDIA_IMAGES is requested on Android 13 and later, READ_EXTERNAL_STORAGE before that.
     */
    private fun dexterFilesPermission() {
        // Dexter runs the system permission request and then calls one of the three listener
        // methods below.
        Dexter.withContext(requireContext())
            .withPermission(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    photoUri = null
                    photoPath = null
                    val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    takeInGalleryResult.launch(galleryIntent)
                }

                // On denial, offers to open this app's system settings page, where the permission
                // can be granted by hand; cancel only closes the dialog.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    val alertDialogBuilder = AlertDialog.Builder(requireContext())
                    alertDialogBuilder.setTitle(android.R.string.dialog_alert_title)
                    alertDialogBuilder.setMessage(R.string.call_reject)
                    alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel),
                        {dialogInterface, _ ->
                            dialogInterface.dismiss()
                        })
                    alertDialogBuilder.setPositiveButton(getString(android.R.string.ok),
                        { _, _ ->
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                            startActivity(intent)
                        })
                    alertDialogBuilder.show()
                }

                // Shown when a rationale is due: OK resumes the system request and cancel ends it.
                // If either argument is null, no dialog appears and the token is left untouched.
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    if (permission != null && token != null)
                        AlertDialog.Builder(requireContext())
                            .setTitle(android.R.string.dialog_alert_title)
                            .setMessage(R.string.call_reject)
                            .setNegativeButton(getString(android.R.string.cancel)
                            ) { dialog, _ ->
                                dialog.dismiss()
                                token.cancelPermissionRequest()
                            }
                            .setPositiveButton(getString(android.R.string.ok)
                            ) { dialog, _ ->
                                dialog.dismiss()
                                token.continuePermissionRequest()
                            }
                            .setOnDismissListener {
                                // Runs on any dismissal, so pressing back or tapping outside the
                                // dialog also cancels the request.
                                token.cancelPermissionRequest()
                            }
                            .show()
                }
            }).check()
    }

    companion object {
        /** The gallery picker's result, as CallbackDispatcher hands it over. */
        @JvmStatic
        fun handleGalleryResult(fragment: ProfileFragment, result: ActivityResult) = fragment.onGalleryResult(result)
    }
}
