/*
 * Shows a card with a slider for picking a perimeter in km, seeded from the current user's radius
 * of action. Tapping the value text passes the stored perimeter to the callback given at
 * construction. The seek listener is handed this dialog.
 */
package fr.almefen.app.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import fr.almefen.app.R
import fr.almefen.app.services.data.UserService
import javax.inject.Inject
import app.databinding.SeekBarCardBaseBinding
import app.ui.helpers.OutsideTouchListener
import app.ui.home.ChoosePerimeterDialogBase
import app.ui.home.ChoosePerimeterSeekListener

class ChoosePerimeterDialog(val onPerimeterSelected: (Int) -> Unit) :
    ChoosePerimeterDialogBase() {

    /**
     * Used when the system recreates the fragment without arguments; the callback then does
     * nothing, so a selection has no effect.
     */
    constructor() : this({})

    lateinit var binding: SeekBarCardBaseBinding
    /**
     * Starts at 0 and is set in onCreateView before anything can read it; the click handler reads
     * it at tap time, not at setup.
     */
    var perimeter = 0

    @Inject
    lateinit var userService: UserService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeekBarCardBaseBinding.inflate(inflater, container, false)
        // A transparent background with dimming cleared leaves only the card visible over the
        // screen below.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent_overlay)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Touching outside the card dismisses the dialog
        binding.container.setOnTouchListener(OutsideTouchListener(binding.card) { dismiss() })
        // userService must be injected before the view is created; with no user, or no user loaded
        // yet, the perimeter falls back to 5 km.
        val currentUser = userService.userView.value
        perimeter = currentUser?.radiusOfAction ?: 5
        binding.seekBar.progress = perimeter
        binding.titleText.text = "$perimeter km"
        // The value sent is the one shown, or the one the slider last set.
        binding.valueText.setOnClickListener { onPerimeterSelected(this.perimeter) }
        binding.seekBar.setOnSeekBarChangeListener(ChoosePerimeterSeekListener(this))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
}
