/*
 * Shows the shock-detection tutorial in the IndicatorPagerBinding layout with a fixed title and an
 * OK button. The button goes through ViewClickListener and the app bar's back icon calls
 * dismissTutorial, so both leave the tutorial.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.IndicatorPagerBinding
import app.listeners.ViewClickListener
import dagger.hilt.android.AndroidEntryPoint
import fr.almefen.app.R
import jalviza.HiltTutorialFragmentBase

/** Explains shock detection; its button and the app bar's back icon dismiss it. */
@AndroidEntryPoint
class SosChocTutorialFragment : HiltTutorialFragmentBase() {

    lateinit var binding: IndicatorPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sos_choc_tutorial, container, false)
        binding.title.text = getString(R.string.shock_detection)
        binding.button.text = getString(R.string.ok)
        // The button's tap is routed back to this fragment through the shared listener class.
        binding.button.setOnClickListener(ViewClickListener(this, 14))
        // The back icon calls dismissTutorial directly.
        binding.appBar.setBackButtonClick { dismissTutorial() }
        return binding.root
    }
}
