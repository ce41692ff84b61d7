/*
 * Builds a screen with a back button and a three-tab pager whose pages come from
 * MySpaceWrapperVPA, with the mediator labelling each tab by its position. When the stored
 * onboarding step is PROFILE, it moves that step on to ASK_GEOLOC and opens the third tab. Because
 * the step changes, a later visit does not jump to that tab again.
 */
package fr.almefen.app.ui.mySpace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabsAppBarBinding
import fr.almefen.app.R
import fr.almefen.app.services.OnBoardingStep
import app.core.PreferencesService

class MySpaceWrapperFragment : BaseFragment() {

    /**
     * Must be assigned before onCreateView runs, since it is read there; reading it unassigned
     * throws.
     */
    lateinit var sharedPreferencesService: PreferencesService

    lateinit var binding: TabsAppBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabsAppBarBinding.inflate(inflater, container, false)

        setupView()

        binding.appBar.setBackButtonClick { navigateBack() }

        binding.pager.adapter = MySpaceWrapperVPA(this)

        // Labels must follow the page order in MySpaceWrapperVPA; any position past 2 also gets
        // the profile label.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(
                when (position) {
                    0 -> R.string.notifications
                    1 -> R.string.manage_groups
                    2 -> R.string.my_profil
                    else -> R.string.my_profil
                }
            )
        }.attach()

        // Coming from the onboarding profile step: move on and open the profile tab
        if (sharedPreferencesService.onboardingStep == OnBoardingStep.PROFILE) {
            sharedPreferencesService.onboardingStep = OnBoardingStep.ASK_GEOLOC

            // Index 2 is the ProfileFragment page; the adapter set above gives the pager pages to
            // select.
            binding.pager.currentItem = 2
        }

        return binding.root
    }

    companion object {
        const val defaultIndex = 0
    }

}
