/*
 * Shows a full-screen dialog with a transparent, undimmed window around a seek-bar card for the
 * group duration, sharing CreateGroupViewModel with the activity. Slider moves are handled by
 * DurationSeekListener, which gets the value label and this dialog. The view model's step LiveData
 * is observed while the view exists. Unlike the accesses dialog, nothing is written to the view
 * model here on close: a touch outside the card only dismisses.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import base.BaseDialogFragment
import app.databinding.BaseSeekBarCardBinding
import app.ui.helpers.OutsideTouchListener
import app.listeners.ClickListener
import app.groups.ui.DurationSeekListener
import observers.StepObserver
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel

class CreateGroupDurationDialog : BaseDialogFragment() {

  val viewModel by activityViewModels<CreateGroupViewModel>()

  lateinit var binding: BaseSeekBarCardBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = BaseSeekBarCardBinding.inflate(inflater, container, false)

    dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    // Touching the main layout around the card closes the dialog
    binding.root.setOnTouchListener(
      OutsideTouchListener(
        binding.card
      ) {
        dismiss()
      }
    )

    binding.labelText.setOnClickListener(
      ClickListener(
        this,
        10
      )
    )

    binding.slider.setOnSeekBarChangeListener(
      DurationSeekListener(
        binding.valueText,
        this
      )
    )

    // Tied to viewLifecycleOwner, so the observer detaches with the view.
    viewModel.step.observe(viewLifecycleOwner, StepObserver(this, 6))

    return binding.root
  }

  override
  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before the dialog is built, hence onCreate.
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
  }
}
