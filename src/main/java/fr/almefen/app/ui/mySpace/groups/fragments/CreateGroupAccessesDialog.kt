/*
 * Shows a full-screen dialog with a transparent, undimmed window around a text-input card for the
 * member limit, which is held in the activity-scoped CreateGroupViewModel. The entered text goes
 * to setMemberLimit in two places: in the outside-touch handler just before dismiss, and again in
 * onDestroy. So the value is stored however the dialog closes. The style is set in onCreate so
 * that it applies before the dialog window is built.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import base.BaseDialogFragment
import app.databinding.TextInputCardBaseBinding
import app.ui.helpers.OutsideTouchListener
import app.ui.listeners.SwitchTappedListener
import app.callbacks.CallbackDispatcher
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel

class CreateGroupAccessesDialog : BaseDialogFragment() {

  /**
   * Scoped to the activity, so the limit written here can be read by the other group-creation
   * screens that share this view model.
   */
  val viewModel by activityViewModels<CreateGroupViewModel>()

  lateinit var binding: TextInputCardBaseBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = TextInputCardBaseBinding.inflate(inflater, container, false)

    // The transparent background and the cleared dim flag leave the screen behind unchanged around
    // the card.
    dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    // Touching the main layout around the card stores the entered value and closes the dialog
    binding.container.setOnTouchListener(
      OutsideTouchListener(
        binding.card
      ) {
        // The text is passed as a raw string, unparsed and possibly empty.
        viewModel.setMemberLimit(binding.textInput.text.toString())

        dismiss()
      }
    )

    binding.titleText.setOnClickListener(
      SwitchTappedListener(
        this,
        15
      )
    )

    // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
    viewModel.memberLimit.observe(viewLifecycleOwner, CallbackDispatcher(this, 10))

    return binding.root
  }

  override
  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // setStyle only takes effect before the dialog is created, which is why it is called here and
    // not in onCreateView.
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
  }

  override
  fun onDestroy() {
    super.onDestroy()

    // binding is lateinit and assigned only in onCreateView, so this line relies on that having
    // run.
    viewModel.setMemberLimit(binding.textInput.text.toString())
  }

  companion object { const val defaultIndex = 0 }
}
