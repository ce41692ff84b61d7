/*
 * Completes a profile that has no birth date by letting the user choose an age group, then sends
 * it through the view model. The layout reads the view model directly, and two tappable layouts
 * plus a submit button feed it. The one-shot update state shows an error for an invalid birthday
 * or a failed update and moves to the splash destination on success.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.BirthdateBindingBase
import app.listeners.ClickListener
import app.listeners.ViewClickListener
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel
import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel.UpdateBirthdateState

/**
 * Asked after a Google or Facebook sign-in that gave no birth date: the user picks teenager or
 * adult, and the birth date sent is 10 or 18 years back. Then goes on to home.
 */
class UpdateBirthdateFragment : BaseFragment() {

    companion object {
        const val classInit = 0
    }

    /**
     * Shared with the layout through `setViewModel`, so the layout's expressions and these
     * listeners act on the same instance.
     */
    val viewModel: UpdateBirthdateViewModel by viewModels()
    lateinit var binding: BirthdateBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_birthdate, container, false)
        // The view model must be set before the layout's expressions can evaluate against it.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // thirdLayout holds the teenager icon and firstLayout the adult one (layout order).
        binding.thirdLayout.setOnClickListener(ClickListener(this, 9))
        binding.firstLayout.setOnClickListener(ActionClickListener(this, 12))
        // Submitting goes through the view model, which answers with one of the update states
        // observed below.
        binding.submitButton.setOnClickListener(ViewClickListener(this, 7))

        // States not listed fall into the empty branch, so nothing happens for them.
        viewModel.updateState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                UpdateBirthdateState.invalidBirthday -> showError(getString(R.string.birthdate_invalid))
                UpdateBirthdateState.error -> showError(getString(R.string.global_error_msg))
                // Success goes to the splash destination by id and passes no arguments.
                UpdateBirthdateState.success -> navigate(ActionOnlyNavDirections(R.id.splashFragment))
                else -> {
                }
            }
        })
        return binding.root
    }
}
