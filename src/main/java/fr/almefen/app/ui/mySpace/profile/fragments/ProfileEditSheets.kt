/*
 * Defines the bottom sheets of the profile screen. ProfileSheet builds each sheet as a vertical
 * LinearLayout in code and lets subclasses fill it through content, using the input and button
 * helpers. Every helper button runs its action and then dismisses the sheet. Results go back
 * through constructor callbacks or, for the photo choice, through a settable listener, so the
 * sheet never changes the profile itself.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dto.ChangeCredentialsDTO
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.almefen.app.R

/** What the photo choice sheet offers (ProfileFragment: gallery directly, gallery after the permission, camera). */
enum class UserAction { CURRENT_LOCATION, PICK_LOCATION, TAKE_PICTURE }

/** A sheet with a column of views, built in code; the profile sheets have no layout of their own. */
abstract class ProfileSheet : BottomSheetDialogFragment() {
    /**
     * Called once per view creation with the empty column; views appear in the order they are
     * added.
     */
    abstract fun content(column: LinearLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // These values are raw pixels, not dp, so the padding looks smaller on denser screens.
            setPadding(48, 48, 48, 48)
            content(this)
        }

    /**
     * Adds the field to the receiver column and returns it, so callers can read its text when a
     * button is pressed.
     */
    fun LinearLayout.input(hint: Int, type: Int, value: String? = null) = EditText(context).also {
        it.setHint(hint)
        it.inputType = type
        it.setText(value)
        addView(it)
    }

    /**
     * The action runs before dismiss, so it can still read the sheet's fields.
     */
    fun LinearLayout.button(text: Int, onClick: () -> Unit) = Button(context).also {
        it.setText(text)
        it.setOnClickListener { onClick(); dismiss() }
        addView(it)
    }
}

class UpdateProfileUsernameBottomSheetDialogFragment(private val onSave: (String) -> Unit) : ProfileSheet() {
    /**
     * Used when the system recreates the sheet from its class; the save callback is then a no-op
     * and the typed name is dropped.
     */
    constructor() : this({})

    override fun content(column: LinearLayout) {
        val field = column.input(R.string.profile_edit_username, InputType.TYPE_CLASS_TEXT)
        // The field is read when the button is tapped, not when the sheet is built.
        column.button(R.string.profile_edit_save) { onSave(field.text.toString()) }
    }
}

class UpdateProfileEmailBottomSheetDialogFragment(private val onSave: (String) -> Unit) : ProfileSheet() {
    constructor() : this({})

    override fun content(column: LinearLayout) {
        // The e-mail variation changes only the keyboard; any text is passed to onSave as typed.
        val field = column.input(R.string.profile_edit_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        column.button(R.string.profile_edit_save) { onSave(field.text.toString()) }
    }
}

/** Asks the current password and the new one; the view model checks both. */
class UpdateProfilePasswordBottomSheetDialogFragment(private val onSave: (ChangeCredentialsDTO) -> Unit) : ProfileSheet() {
    constructor() : this({})

    override fun content(column: LinearLayout) {
        val password = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val old = column.input(R.string.profile_edit_old_password, password)
        val new = column.input(R.string.profile_edit_new_password, password)
        // The current password comes first and the new one second, matching the order of the
        // fields on screen.
        column.button(R.string.profile_edit_save) { onSave(ChangeCredentialsDTO(old.text.toString(), new.text.toString())) }
    }
}

/** Confirms the deletion of the account: onSave(true) on delete, onSave(false) on cancel. */
class DeleteAccountBottomSheetDialogFragment(private val onSave: (Boolean) -> Unit) : ProfileSheet() {
    constructor() : this({})

    override fun content(column: LinearLayout) {
        // The message view is added before the buttons, so it sits above them.
        column.addView(TextView(column.context).apply { setText(R.string.profile_delete_account_confirm) })
        column.button(R.string.label_delete_account) { onSave(true) }
        column.button(R.string.cancel) { onSave(false) }
    }
}

/** Lets the user choose where the new profile picture comes from. */
class PopUpChoicePlaceBottomSheetDialogFragment : ProfileSheet() {
    /**
     * When no listener is set, each button only closes the sheet.
     */
    var onItemClickListener: ((UserAction) -> Unit)? = null

    override fun content(column: LinearLayout) {
        column.button(R.string.profile_photo_gallery) { onItemClickListener?.invoke(UserAction.CURRENT_LOCATION) }
        column.button(R.string.profile_photo_gallery_permission) { onItemClickListener?.invoke(UserAction.PICK_LOCATION) }
        column.button(R.string.profile_photo_camera) { onItemClickListener?.invoke(UserAction.TAKE_PICTURE) }
    }

    companion object {
        /**
         * Tag for finding or showing the sheet through a FragmentManager.
         */
        const val TAG = "PopUpChoicePlaceBottomSheetDialogFragment"
    }
}
