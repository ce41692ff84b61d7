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

@AndroidEntryPoint
internal class GroupListFragment : GroupSheetFragmentBase() {

    @Inject
    lateinit var groupsService: GroupsService

    private lateinit var binding: RecyclerCardBaseBinding

    private lateinit var adapter: GroupListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerCardBaseBinding.inflate(inflater, container, false)
        // Tapping the card outside the list closes the sheet.
        binding.card.setOnClickListener(::cancel)
        // Selection is passed on as a Clicked event rather than handled here.
        adapter = GroupListAdapter { group ->
            navigateTo(GroupListEvent.Clicked(group))
        }
        binding.recyclerView.adapter = adapter
        groupsService.groupsView.observe(viewLifecycleOwner, ::groupsChanged)
        return binding.root
    }

    // fonction appelée lorsque les groupes affichés changent.
    private fun groupsChanged(collection: GroupsCollection) {
        // Every group is shown, with no filtering, each time the collection changes.
        adapter.submitList(collection.all)
    }

}
