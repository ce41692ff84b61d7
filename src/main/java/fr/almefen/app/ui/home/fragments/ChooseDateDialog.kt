/*
 * Dialog with a seek bar for choosing a day, from today up to 14 days ahead, that reports the
 * chosen row when it closes. onCreateView builds the 15 rows, styles the window and wires the seek
 * listener and the touches that dismiss it. onDismiss hands dateItems[selectedIndex] to
 * onDateSelected, whatever closed the dialog.
 */
package fr.almefen.app.ui.home.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.databinding.SliderBaseBinding
import base.BaseDialogFragment
import fr.almefen.app.R
import app.ui.helpers.OutsideTouchListener
import app.ui.home.ChooseDateSeekListener
import app.ui.home.DataPickerRow

class ChooseDateDialog(
    private val initialProgress: Int,
    private val onDateSelected: ((DataPickerRow) -> Unit)?
) : BaseDialogFragment() {

    /**
     * No-argument constructor the framework uses to recreate the fragment. An instance built this
     * way starts at day 0 and has no callback.
     */
    constructor() : this(0, null)

    lateinit var binding: SliderBaseBinding
    var dateItems: List<DataPickerRow> = emptyList()
    var selectedIndex: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SliderBaseBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding.rootLayout.setOnTouchListener(
            OutsideTouchListener(binding.cardView) {
                dismiss()
            }
        )

        // Value 0 is labelled with map_today, and each value from 1 to 14 with title_day formatted
        // with that value.
        dateItems = IntRange(0, 14).toList().map { value ->
            val label = if (value == 0) {
                getString(R.string.map_today)
            } else {
                getString(R.string.title_day, value)
            }
            DataPickerRow(value, label)
        }
        // initialProgress indexes this 15-row list, so it must lie in 0..14.
        selectedIndex = initialProgress
        binding.seekBar.progress = selectedIndex
        binding.minLabelView.text = dateItems[selectedIndex].shortLabel

        // Resets the choice before closing, so onDismiss reports the initial row. For example,
        // with initialProgress 3 it reports row 3.
        binding.maxLabelView.setOnClickListener {
            selectedIndex = initialProgress
            dismiss()
        }
        binding.seekBar.setOnSeekBarChangeListener(ChooseDateSeekListener(this))

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTransparentDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDateSelected?.invoke(dateItems[selectedIndex])
    }
}
