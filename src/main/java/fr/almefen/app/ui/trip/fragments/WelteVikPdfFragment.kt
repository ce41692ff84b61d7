/*
 * Shows one travel advice page from its navigation arguments alone. The bar and the title text
 * show the title, the image view shows the header picture resource, and the subtitle shows the
 * description. The back button calls navigateBack.
 */
package fr.almefen.app.ui.trip.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.ToolbarBindingBase
import fr.almefen.app.R
import weltevik.WelteVikPdfFragmentArgs
import weltevik.WelteVikPdfFragmentBase

/** One travel advice page of a country: its header picture, title and text. */
class WelteVikPdfFragment : WelteVikPdfFragmentBase() {

    lateinit var binding: ToolbarBindingBase
    val args: WelteVikPdfFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_travel_form_pdf, container, false)
        // A null title falls back to an empty one for the bar, while titleText below takes the
        // null as it is.
        binding.appBar.setTitle(args.title ?: "")
        binding.appBar.setBackButtonClick { navigateBack() }
        binding.imageView.setImageResource(args.headerImage)
        binding.titleText.text = args.title
        binding.subtitleText.text = args.description
        return binding.root
    }
}
