/*
 * Builds an app bar from inflated layout, styling its title from XML attributes and exposing
 * setters for the title and back action.
 */
package fr.almefen.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ImageRowBaseBinding
import fr.almefen.app.R
import ui.setPaddingDp

class ViewAppBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_ATTR_FLAGS) {

    var binding: ImageRowBaseBinding

    init {
        orientation = VERTICAL

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Attaching to this makes the inflated layout the bar's only content, under vertical
        // orientation.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_app_bar,
            this,
            true
        )

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ViewAppBar)

        binding.labelView.text = styledAttributes.getString(R.styleable.ViewAppBar_labelTitle)

        // The onboarding flag picks a larger medium face at 25 sp; otherwise the regular face at
        // 17 sp is used.
        if (styledAttributes.getBoolean(R.styleable.ViewAppBar_onboarding, false)) {
            binding.labelView.typeface = ResourcesCompat.getFont(context, R.font.akkurat_medium)
            binding.labelView.textSize = 25f
        } else {
            binding.labelView.typeface = ResourcesCompat.getFont(context, R.font.akkurat)
            binding.labelView.textSize = 17f
        }

        // Defaults to 4 when unset, and only the fourth argument to setPaddingDp carries it, the
        // other three being null.
        val horizontalPaddingDp = styledAttributes.getInt(R.styleable.ViewAppBar_horizontalPaddingDp, 4)
        binding.contentLayout.setPaddingDp(null, null, null, horizontalPaddingDp)

        // Every attribute read must happen before this, since the typed array cannot be used once
        // recycled.
        styledAttributes.recycle()
    }

    /**
     * Each call replaces the previous listener on the leading icon, so only the latest callback
     * runs.
     */
    fun setBackButtonClick(callback: () -> Unit) {
        binding.leadingIcon.setOnClickListener { callback() }
    }

    fun setTitle(text: String) {
        binding.labelView.text = text
    }

    companion object {
        private const val DEFAULT_ATTR_FLAGS: Int = 0
    }
}
