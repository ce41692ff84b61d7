/*
 * Shows the payment-data consent page in a sequence of consent screens driven by shared RGPD
 * state, where pagesShown is the queue of pages still to show and pagesAccepted collects the
 * accepted ones. onCreate picks the PAYMENT_DATA style from the shared theme and fills in the
 * text, then setColors paints the views. The enabled flag of the button background serves as the
 * checkbox state, which changeButtonState flips before repainting. The next button moves this page
 * from the queue to the accepted list, then either opens the activity of the next queued page or,
 * once the queue is empty, sends the accepted names to the web service as a JSON array. Pressing
 * back reverses that move.
 */
package a.rgpd.rgpd.activity

import a.rgpd.rgpd.R
import a.rgpd.rgpd.utils.ColorGenerator
import a.rgpd.rgpd.utils.RGPD
import a.rgpd.rgpd.utils.RGPDPages
import a.rgpd.rgpd.utils.RGPDStylePage
import a.rgpd.rgpd.utils.Webservices

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import co.revely.gradient.RevelyGradient
import co.revely.gradient.drawables.Gradient

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class PaymentInfoActivity: AppCompatActivity() {

    private val colorGenerator = ColorGenerator()

    /**
     * Set only in onCreate; any access before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var theme: RGPDStylePage
    private lateinit var icon : ImageView
    private lateinit var description: TextView
    private lateinit var title: TextView
    private lateinit var checkBox: ImageView
    private lateinit var checkBoxText: TextView
    private lateinit var background: LinearLayout
    private lateinit var nextButtonBackground: RelativeLayout
    private lateinit var nextButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_info)

        nextButtonBackground = findViewById(R.id.validate_background) as RelativeLayout
        // Starts unchecked; from here on this flag is the checkbox state that setColors reads.
        nextButtonBackground.isEnabled = false
        nextButton = findViewById(R.id.validate)

        // A queue of size one holds only this page, so tapping the button submits and the label
        // becomes the validate text.
        if (RGPD.shared.pagesShown.size == 1) nextButton.text = getString(R.string.validate_button)

        // The last matching page wins. The !! throws if no theme is loaded, and if no page
        // matches, theme stays unset and setColors throws.
        for (page in RGPD.shared.theme!!.pages) {
            if (page.pageName == RGPDPages.PAYMENT_DATA.pageName) {
                theme = page
            }
        }

        description = findViewById(R.id.description)
        description.text = RGPD.shared.texts?.payment_data
        // Lets long consent text scroll inside the TextView.
        description.movementMethod = ScrollingMovementMethod()

        setColors()
    }

    /**
     * A colour list with exactly one entry is applied as a flat colour; any other size goes
     * through the gradient path. This runs again after every toggle, so each branch must overwrite
     * whatever the other state set.
     */
    private fun setColors() {
        icon = findViewById(R.id.icon)
        if (theme.iconColor.size == 1) icon.setColorFilter(colorGenerator.getIntColors(theme.iconColor)[0])
        else icon.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.icon_payment, theme.iconColor))

        title = findViewById(R.id.title)
        if (theme.titleColor.size == 1) title.setTextColor(colorGenerator.getIntColors(theme.titleColor)[0])
        else {
            val gradient = RevelyGradient(Gradient.Type.LINEAR)
            gradient.a(colorGenerator.getIntColors(theme.titleColor))
            gradient.b(title)
        }
        if (theme.textColor.size == 1) description.setTextColor(colorGenerator.getIntColors(theme.textColor)[0])
        else {
            val gradient = RevelyGradient(Gradient.Type.LINEAR)
            gradient.a(colorGenerator.getIntColors(theme.textColor))
            gradient.b(description)
        }

        checkBoxText = findViewById(R.id.checkbox_text)
        // The checkbox label follows the same text colour list as the description.
        if (theme.textColor.size == 1) { description.setTextColor(colorGenerator.getIntColors(theme.textColor)[0]); checkBoxText.setTextColor(colorGenerator.getIntColors(theme.textColor)[0]) }
        else {
            var gradient: RevelyGradient = RevelyGradient(Gradient.Type.LINEAR)
            gradient.a(colorGenerator.getIntColors(theme.textColor))
            gradient.b(description)
            gradient = RevelyGradient(Gradient.Type.LINEAR)
            gradient.a(colorGenerator.getIntColors(theme.textColor))
            gradient.b(checkBoxText)
        }

        background = findViewById(R.id.background)
        if (theme.backgroundColor.size == 1) background.setBackgroundColor(colorGenerator.getIntColors(theme.backgroundColor)[0])
        else {
            val gradient = RevelyGradient(Gradient.Type.LINEAR)
            gradient.a(colorGenerator.getIntColors(theme.backgroundColor))
            gradient.c(background)
        }

        checkBox = findViewById(R.id.checkbox)
        // Enabled means checked: a filled button and a filled circle; otherwise a bordered button
        // and an empty circle.
        if (nextButtonBackground.isEnabled) {
            // Queued on the view's message queue, so it runs after the work already pending there.
            nextButtonBackground.post{
                nextButtonBackground.background = colorGenerator.setColorButton(theme.fullButtonColor, nextButtonBackground)
            }
            checkBox.setImageResource(R.mipmap.check_plein)
            if (theme.fullCircleColor.size == 1) checkBox.setColorFilter(colorGenerator.getIntColors(theme.fullCircleColor)[0])
            else {
                // Clears a tint left by an earlier single-colour pass so it does not cover the
                // gradient drawable.
                checkBox.colorFilter = null
                checkBox.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.check_plein, theme.fullCircleColor))
            }

            if (theme.fullButtonTextColor.size == 1) nextButton.setTextColor(colorGenerator.getIntColors(theme.fullButtonTextColor)[0])
            else {
                val gradient = RevelyGradient(Gradient.Type.LINEAR)
                gradient.a(colorGenerator.getIntColors(theme.fullButtonTextColor))
                gradient.b(nextButton)
            }
        } else {
            // Resets to the border resource, which replaces a filled background left from the
            // checked state.
            nextButtonBackground.setBackgroundResource(R.mipmap.rec_border)
            if (theme.emptyButtonColor.size == 1) nextButtonBackground.background.setColorFilter(colorGenerator.getIntColors(theme.emptyButtonColor)[0], PorterDuff.Mode.SRC_IN)
            else nextButtonBackground.background = colorGenerator.setImageGradient(resources, R.mipmap.rec_border, theme.emptyButtonColor)
            checkBox.setImageResource(R.mipmap.check_vide)
            if (theme.emptyCircleColor.size == 1) checkBox.setColorFilter(colorGenerator.getIntColors(theme.emptyCircleColor)[0])
            else {
                checkBox.colorFilter = null
                checkBox.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.check_vide, theme.emptyCircleColor))
            }

            if (theme.emptyButtonTextColor.size == 1) nextButton.setTextColor(colorGenerator.getIntColors(theme.emptyButtonTextColor)[0])
            else {
                val gradient = RevelyGradient(Gradient.Type.LINEAR)
                gradient.a(colorGenerator.getIntColors(theme.emptyButtonTextColor))
                gradient.b(nextButton)
            }
        }
    }

    fun onClickOnNextButton(view: View) {
        // The page moves only when it is at the head of the queue. For example, shown
        // [PAYMENT_DATA, X] becomes [X], and PAYMENT_DATA is appended to accepted.
        if (RGPD.shared.pagesShown.firstOrNull()?.pageName === RGPDPages.PAYMENT_DATA.pageName) { RGPD.shared.pagesAccepted.add(RGPDPages.PAYMENT_DATA); RGPD.shared.pagesShown.removeAt(0) }
        if (RGPD.shared.pagesShown.size == 0) {
            // JSON array of the accepted page names
            var json = "["
            for (d in RGPD.shared.pagesAccepted) {
                // Every element after the first gets a ", " prefix, so page names a and b give
                // ["a", "b"].
                json += "${if (RGPD.shared.pagesAccepted.indexOf(d) == 0) "" else ", "}\"${RGPD.shared.pagesAccepted[RGPD.shared.pagesAccepted.indexOf(d)].pageName}\""
            }
            json += "]"
            GlobalScope.launch {
                // The callback receives a pair. On a null result or an error it returns early and
                // leaves this activity open.
                Webservices.services.updateUserAuthorizations(json) { (result, e) ->
                    if (result == null || e != null) {
                        return@updateUserAuthorizations
                    }
                    // Finishing happens before parsing, so the activity closes even when the
                    // response reports success as false.
                    finish()
                    val jResult = JSONObject(String(result))
                    if (jResult["success"] == false)
                        return@updateUserAuthorizations
                    println("RGPD POD Return from updateUserWebservice : $jResult")
                }
            }
        } else {
            // Opens the activity of the page now at the head of the queue.
            val i = Intent(this, RGPD.shared.pagesShown.first().activity)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
        }
    }

    fun changeButtonState(view: View) {
        // Flips the checked state and repaints every themed view to match.
        nextButtonBackground.isEnabled = !nextButtonBackground.isEnabled
        setColors()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Puts PAYMENT_DATA back at the head of the queue. A later visit to this page then passes
        // the index-0 check in onClickOnNextButton again.
        if (RGPD.shared.pagesAccepted.contains(RGPDPages.PAYMENT_DATA)) { RGPD.shared.pagesAccepted.removeAt(RGPD.shared.pagesAccepted.indexOf(RGPDPages.PAYMENT_DATA)); RGPD.shared.pagesShown.add(0, RGPDPages.PAYMENT_DATA) }
    }
}
