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

class CommActivity: AppCompatActivity() {

    private lateinit var nextButtonBackground:RelativeLayout
    private lateinit var nextButton: TextView
    private lateinit var checkBox: ImageView
    private lateinit var checkBoxText:TextView
    private lateinit var description: TextView
    private lateinit var icon:ImageView
    private lateinit var title:TextView
    private lateinit var background:LinearLayout
    private lateinit var theme:RGPDStylePage
    private val colorGenerator = ColorGenerator()



    // Appelée lorsque l'activité est crée
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.commercial)
        nextButtonBackground = findViewById(R.id.validate_background)
        // Starts unchecked, so setColors applies the empty button and empty checkbox styling on
        // first display.
        nextButtonBackground.isEnabled = false
        nextButton = findViewById(R.id.validate)

        // With only this page left, the button submits instead of moving on, so it carries the
        // validate label.
        if (RGPD.shared.pagesShown.size == 1 ) // Si cette page est la seule page à afficher
            nextButton.text = getString(R.string.validate_button)

        // Set the style of the page
        for (pageStyle in RGPD.shared.theme!!.pages)
            if (pageStyle.pageName == RGPDPages.COMM.pageName)
                theme = pageStyle

            description = findViewById(R.id.description)
            // Description of the page
            description.text = RGPD.shared.texts?.comm
            description.movementMethod = ScrollingMovementMethod()
            // Set the colors of the page
            setColors()

    }
    private fun setColors(){
        // icon of the page
        icon = findViewById(R.id.icon)
        // A single color is applied as a tint; two or more colors are rendered as a linear
        // gradient.
        if (theme.iconColor.size == 1)
            icon.setColorFilter(colorGenerator.getIntColors(theme.iconColor)[0])
        else
            icon.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.icon_commercial, theme.iconColor))

        // title of the page
        title = findViewById(R.id.title)
        if (theme.titleColor.size == 1) // si le texte est d'une seule couleur
            title.setTextColor(colorGenerator.getIntColors(theme.titleColor)[0])
        else{
            val thisgradient = RevelyGradient(Gradient.Type.LINEAR)
            thisgradient.a(colorGenerator.getIntColors(theme.titleColor))
            thisgradient.b(title)
        }
        // description of the page
        if (theme.textColor.size == 1) // si le texte est d'une seule couleur
            description.setTextColor(colorGenerator.getIntColors(theme.textColor)[0])
        else{
            val thisgradient = RevelyGradient(Gradient.Type.LINEAR)
            thisgradient.a(colorGenerator.getIntColors(theme.textColor))
            thisgradient.b(description)
        }
        // check box text of the page
        checkBoxText = findViewById(R.id.checkbox_text)
        if (theme.textColor.size == 1){ // si le texte est d'une seule couleur
            description.setTextColor(colorGenerator.getIntColors(theme.textColor)[0])
            checkBoxText.setTextColor(colorGenerator.getIntColors(theme.textColor)[0])
        }
        else{
            var thisgradient = RevelyGradient(Gradient.Type.LINEAR)
            thisgradient.a(colorGenerator.getIntColors(theme.textColor))
            thisgradient.b(description)
            thisgradient = RevelyGradient(Gradient.Type.LINEAR)
            thisgradient.a(colorGenerator.getIntColors(theme.textColor))
            thisgradient.b(checkBoxText)
        }
        // Set style of the background
        background = findViewById(R.id.background)
        if (theme.backgroundColor.size == 1) // if the color is one color
            background.setBackgroundColor(colorGenerator.getIntColors(theme.backgroundColor)[0])
        else{
            val thisgradient = RevelyGradient(Gradient.Type.LINEAR)
            thisgradient.a(colorGenerator.getIntColors(theme.backgroundColor))
            thisgradient.c(background)
        }
        checkBox = findViewById(R.id.checkbox)
        // Full styling applies when checked, empty styling when not; each branch resets the
        // checkbox image before tinting it.
        if (nextButtonBackground.isEnabled) {
            // Set the style of the background of the button
            nextButtonBackground.post {
                nextButtonBackground.background = colorGenerator.setColorButton(theme.fullButtonColor, nextButtonBackground)
            }
            // Icône de la checkbox
            checkBox.setImageResource(R.mipmap.check_plein)
            if (theme.fullCircleColor.size == 1) // if the color is one color
                checkBox.setColorFilter(colorGenerator.getIntColors(theme.fullCircleColor)[0])
            else{
                // The tint from the other state must be cleared or it would cover the gradient
                // drawable.
                checkBox.setColorFilter(null) // efface la couleur du mipmap
                checkBox.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.check_plein, theme.fullCircleColor))
            }
            // text color of the next button
            if (theme.fullButtonTextColor.size == 1) // if the color is one color
                nextButton.setTextColor(colorGenerator.getIntColors(theme.fullButtonTextColor)[0])
            else{
                val thisgradient = RevelyGradient(Gradient.Type.LINEAR)
                thisgradient.a(colorGenerator.getIntColors(theme.fullButtonTextColor))
                thisgradient.b(nextButton)
            }
        }
        else{
            // Set the style of the background of the button
            nextButtonBackground.setBackgroundResource(R.mipmap.rec_border)
            if (theme.emptyButtonColor.size == 1) // if the color is one color
                nextButtonBackground.background.setColorFilter(colorGenerator.getIntColors(theme.emptyButtonColor)[0], PorterDuff.Mode.SRC_IN)
            else
                nextButtonBackground.background = colorGenerator.setImageGradient(resources, R.mipmap.rec_border, theme.emptyButtonColor)
            // Icône de la checkbox
            checkBox.setImageResource(R.mipmap.check_vide)
            if (theme.emptyCircleColor.size == 1) // if the color is one color
                checkBox.setColorFilter(colorGenerator.getIntColors(theme.emptyCircleColor)[0])
            else{
                checkBox.setColorFilter(null) // efface la couleur du mipmap
                checkBox.setImageDrawable(colorGenerator.setImageGradient(resources, R.mipmap.check_vide, theme.emptyCircleColor))
            }
            // text color of the next button
            if (theme.emptyButtonTextColor.size == 1) // if the color is one color
                nextButton.setTextColor(colorGenerator.getIntColors(theme.emptyButtonTextColor)[0])
            else{
                val thisgradient = RevelyGradient(Gradient.Type.LINEAR)
                thisgradient.a(colorGenerator.getIntColors(theme.emptyButtonTextColor))
                thisgradient.b(nextButton)
            }
        }// end if !nextButtonBackground.isEnabled
    }
    /**
     * This function is called every time the button is clicked.
     * should change the color of the button if the checkbox is checked or not
     * @param view the button clicked
     */
    fun changeButtonState (view:View){
        // The enabled flag of the button background doubles as the checkbox state; setColors reads
        // it to pick the full or empty styling.
        nextButtonBackground.isEnabled = !nextButtonBackground.isEnabled
        setColors()
    }

    /**
     * Show the next page activity or send the post request with the values of the users
     */
    fun onClickOnNextButton(view: View){
        // Only the first shown page is consumed, and only if it is this page, so a second click
        // after the page was already removed cannot accept it twice or drop another page's entry.
        if (RGPD.shared.pagesShown.firstOrNull()?.pageName === RGPDPages.COMM.pageName){ // si la page affiché est la page comm
            RGPD.shared.pagesAccepted.add(RGPDPages.COMM)
            RGPD.shared.pagesShown.removeAt(0)
        }

        if (RGPD.shared.pagesShown.size == 0) { // Si c'est la dernière page à afficher
            // Builds a JSON array of accepted page names by hand, for example COMM then another
            // page gives ["comm-name", "other-name"] with the real pageName values; an empty
            // accepted list yields [].
            var postString = "["
            for (index in RGPD.shared.pagesAccepted){
                // indexOf returns the first match, so the separator is left out only for the
                // element that sits at position zero.
                postString += if (RGPD.shared.pagesAccepted.indexOf(index) == 0) "" else ", "
                postString += "\"${RGPD.shared.pagesAccepted[RGPD.shared.pagesAccepted.indexOf(index)].pageName}\""
            }
            postString += "]"

            // The request runs off the main thread; the callback calls finish, so the activity is
            // closed only after a reply with a body and no error.
            GlobalScope.launch {
                Webservices.services.updateUserAuthorizations(postString) callback@{ result ->
                    val value: ByteArray? = result.component1()
                    val error: Throwable? = result.component2()

                    if (value != null && error == null){ // si la requête c'est bien passée
                        finish()
                        // The response bytes are decoded as UTF-8 and must hold a JSON object,
                        // otherwise the JSONObject constructor throws inside the callback.
                        val authorizationsResult = JSONObject(String(value, Charsets.UTF_8)) // on transforme le tableau de byte en String

                        // A reply whose "success" field is false ends the callback before the log
                        // line; the activity has already been finished either way.
                        if (authorizationsResult["success"] == false)
                            return@callback
                        System.out.println("RGPD POD Return from updateUserWebservice : $authorizationsResult")
                    }
                }
            }
        } else { // si il y a encore des page qui doivent être affiché
            // The next activity comes from the page now at the head of pagesShown, which the
            // removal above has advanced.
            val intent = Intent (this, RGPD.shared.pagesShown.first().activity)
            // CLEAR_TOP brings back an existing instance of that activity and drops everything
            // above it instead of stacking a duplicate.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * Go back to the previous page
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Undoes the acceptance done by the next button: COMM goes back to the front of pagesShown
        // so the forward order is restored when the user returns.
        if (RGPD.shared.pagesAccepted.contains(RGPDPages.COMM)){
            RGPD.shared.pagesAccepted.removeAt(RGPD.shared.pagesAccepted.indexOf(RGPDPages.COMM))
            RGPD.shared.pagesShown.add(0, RGPDPages.COMM)
        }

    }

    // Appelée lorsque l'activité se voit attribuer le focus
    override fun onResume() {
        super.onResume()
        // Once every page has been handled, coming back to this screen closes it instead of
        // letting the user act on an empty page list.
        if (RGPD.shared.pagesShown.size==0) // Si c'est la dernière page à afficher
            finish()
    }

}
