/*
 * Hosts the three group-creation tabs in a pager with a tab strip, using the same activity-scoped
 * view model as the option pages it shows. The back button and a successful creation both leave
 * the screen through navigateBack, so the pages never close it themselves.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.groups.ui.CreateGroupWrapperFragmentBase
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBindingBase
import fr.almefen.app.R
import events.EventObserver
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel

class CreateGroupWrapperFragment : CreateGroupWrapperFragmentBase() {

  private lateinit var binding: TabPagerBindingBase
  private val viewModel: CreateGroupViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TabPagerBindingBase.inflate(inflater, container, false)

    setupView()
    binding.appBar.setBackButtonClick {
      navigateBack()
    }

    binding.pager.adapter = CreateGroupWrapperVPA(this)
    // The titles follow the adapter's pages: subscription, temporary, join. Any reordering must
    // keep the two in step.
    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
      tab.text = getString(when (position) {
        0 -> R.string.forSubscription
        1 -> R.string.forTime
        else -> R.string.toJoinWithWord
      })
    }.attach()

    // Only successCreate closes the screen; any other group state leaves it open.
    viewModel.groups.observe(viewLifecycleOwner, EventObserver { result ->
      if (result == GroupsService.GroupState.successCreate)
        navigateBack()
    })
    return binding.root
  }

  companion object { const val defaultIndex = 0 }
}
