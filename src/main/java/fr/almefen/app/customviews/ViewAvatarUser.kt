/*
 * Shows a user avatar inside a card, either a local placeholder on a coloured background or a
 * remote picture with the name's initial. The card's text size and corner radius come from XML
 * attributes at creation, and bindUser later switches between the two display modes.
 */
package fr.almefen.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import coil.load
import app.databinding.ImageCardBaseBinding
import fr.almefen.app.R
import coil.transform.CircleCropTransformation
import java.util.Locale

class ViewAvatarUser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {
    
    var binding: ImageCardBaseBinding

    init {
        orientation = VERTICAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_avatar_user,
            this,
            true
        )

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ViewAvatarUser)

        // Defaults to 20 when unset, applied as a text size in scaled pixels.
        binding.titleText.textSize = styledAttributes.getFloat(R.styleable.ViewAvatarUser_fontSize, 20f)

        // The 20 default is read as raw pixels, since it is not a dimension resource.
        setAttrRadius(styledAttributes.getDimension(R.styleable.ViewAvatarUser_innerRadius, 20f))

        styledAttributes.recycle()
    }

    fun bindUser(profilePictureUrl: String?, name: String?, @DrawableRes placeholder: Int? = null, circleCrop: Boolean = false) {
        // Placeholder mode shows only the left image; otherwise the right image and initial are
        // shown.
        binding.rightImage.isVisible = placeholder == null
        binding.titleText.isVisible = placeholder == null
        binding.leftImage.isVisible = placeholder != null

        if (placeholder != null) {
            binding.leftImage.setImageResource(placeholder)
            binding.imageCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.azure))
            // Returning here skips the picture and initial, which keep whatever a previous bind
            // left.
            return
        }

        // A null URL loads nothing, leaving any earlier picture in place.
        profilePictureUrl?.let {
            binding.rightImage.load(buildPictureUrl(profilePictureUrl)) {
                if (circleCrop) transformations(CircleCropTransformation())
            }
        }

        name?.let {
            // Uppercases only the first character: "alice" becomes "Alice", and its first letter
            // "A" becomes the shown initial; an empty name leaves the text unchanged.
            val displayName = name.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }

            displayName.getOrNull(0)?.let { firstLetter -> binding.titleText.text = firstLetter.toString() }
        }
    }

    fun setAttrRadius(radius: Float) {
        binding.imageCard.radius = radius
    }

    companion object {
        /**
         * Uses the app.server system property as the base when set, else a fixed base; for example
         * "p.jpg" yields base/users/profilePicture/p.jpg.
         */
        fun buildPictureUrl(pictureUrl: String) = "${System.getProperty("app.server") ?: "https://api.service.example"}/users/profilePicture/$pictureUrl"
    }
}
