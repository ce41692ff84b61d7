/*
 * Fragment that shows every group from the shared groupsView data in a recycler list. Each emitted
 * collection replaces the adapter's list with its all entries. A tapped group is wrapped in a
 * GroupListEvent and turned into navigation to the group detail screen. The card itself gets a
 * ClickListener with case 14.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.groups.ui.GroupSheetFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecyclerCardBaseBinding
import events.GroupListEvent
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.ui.mySpace.groups.adapters.GroupListAdapter
import javax.inject.Inject
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.listeners.ClickListener
import fr.almefen.app.R

@AndroidEntryPoint
internal class GroupListFragment : GroupSheetFragmentBase() {

    @Inject
    lateinit var groupsService: GroupsService

    private lateinit var binding: RecyclerCardBaseBinding

    lateinit var groupListAdapter: GroupListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerCardBaseBinding.inflate(inflater, container, false)
        binding.card.setOnClickListener(ClickListener(this, 14))
        groupListAdapter = GroupListAdapter { group ->
            navigateTo(GroupListEvent.Clicked(group))
        }
        binding.recyclerView.adapter = groupListAdapter
        // The observer is bound to the view lifecycle, so it stops with the view and is added
        // again when the view is rebuilt.
        groupsService.groupsView.observe(viewLifecycleOwner, ::groupsChanged)
        return binding.root
    }

    // fonction appelée lorsque les groupes affichés changent.
    private fun groupsChanged(collection: GroupsCollection) {
        groupListAdapter.submitList(collection.all)
    }

    private fun navigateTo(event: GroupListEvent) = when (event) {
        is GroupListEvent.Clicked -> findNavController().navigate(R.id.groupDetailFragment, bundleOf("groupDto" to event.group))
    }

    companion object { const val defaultIndex = 0 }

}
