/*
 * Shows one premium setting as a row with icon, label and switch, set from XML attributes. Callers
 * read and set the switch, and register separate callbacks for taps on the row and on the switch.
 */
package fr.almefen.app.customviews

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SwitchRowBaseBinding
import fr.almefen.app.R
import app.listeners.DebugCheckedListener

class ViewPremiumOption(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_ATTR_FLAGS) {

    var binding: SwitchRowBaseBinding

    init {
        orientation = VERTICAL

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_premium_option,
            this,
            true
        )

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ViewPremiumOption)

        binding.labelText.text = styledAttributes.getString(R.styleable.ViewPremiumOption_labelTitle)
        // With no icon attribute this passes resource id 0.
        binding.leftIcon.setImageResource(styledAttributes.getResourceId(R.styleable.ViewPremiumOption_leftIcon, 0))

        binding.toggleSwitch.setOnCheckedChangeListener(DebugCheckedListener())

        styledAttributes.recycle()
    }

    /**
     * Saves only this view's own state, not its children's, so the switch's checked state is not
     * restored by the framework; callers restore it through setIsChecked.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Must mirror the save above so the container stays consistent.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    fun isChecked(): Boolean = binding.toggleSwitch.isChecked

    fun setIsChecked(isChecked: Boolean) {
        binding.toggleSwitch.isChecked = isChecked
    }

    fun setOnInfoTapped(cb: () -> Unit) {
        binding.container.setOnClickListener { cb() }
    }

    /**
     * The click listener runs after the switch has toggled, so isChecked() inside the callback
     * returns the new state.
     */
    fun setOnSwitchTapped(cb: () -> Unit) {
        binding.toggleSwitch.setOnClickListener { cb() }
    }

    companion object {
        private const val DEFAULT_ATTR_FLAGS: Int = 0
    }
}
