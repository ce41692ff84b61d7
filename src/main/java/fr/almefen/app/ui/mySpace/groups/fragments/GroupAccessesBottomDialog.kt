/*
 * Bottom dialog that lists the access codes of one group and lets the user share them or create a
 * new one. The group given to the constructor is stored in the fragment arguments and read back
 * from them in onCreate, so every later step uses that copy. onCreateView connects the list
 * adapter to the shared groupsView data and to invitation sharing, and merges two loading sources
 * into one indicator. Views and observers are rebuilt on each onCreateView and follow the view
 * lifecycle.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.groups.ui.GroupAccessesBottomDialogBase
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListScreenBinding
import fr.almefen.app.api.dto.GroupInfoDTO
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.ui.mySpace.groups.adapters.GroupAccessListAdapter
import fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel
import javax.inject.Inject
import app.listeners.ClickListener
import livedata.ImageLoader.combineWith
import androidx.lifecycle.map as mapValue
import androidx.core.os.bundleOf

@AndroidEntryPoint
class GroupAccessesBottomDialog(groupInfo: GroupInfoDTO?) : GroupAccessesBottomDialogBase() {

    /**
     * No-argument constructor for the system to re-create the dialog; the group stays null here
     * until onCreate reads it from the arguments.
     */
    constructor() : this(null)

    /** Kept in the arguments too, so the dialog that the system re-creates lists the same group. */
    @JvmField var groupInfo: GroupInfoDTO? = groupInfo

    init {
        arguments = bundleOf(GROUP_INFO to groupInfo)
    }

    @Inject
    lateinit var groupService: GroupsService

    @Inject
    lateinit var branchService: BranchService

    @Inject
    lateinit var inAppPurchaseService: InAppPurchaseService

    private val viewModel: GroupDetailViewModel by viewModels()

    lateinit var binding: ListScreenBinding

    private lateinit var accessListAdapter: GroupAccessListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the constructor value with the one in the arguments, which after re-creation is
        // the only place the group is held.
        groupInfo = requireArguments().getParcelable(GROUP_INFO)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ListScreenBinding.inflate(inflater, container, false)
        limitHeight(binding.scrollView, 0.8f)
        binding.appBar.setBackButtonClick { dismiss() }

        // A tapped code is shared as an invitation only when the group has an id; a missing name
        // falls back to "Groupe".
        accessListAdapter = GroupAccessListAdapter { code ->
            groupInfo?.id?.let { groupId ->
                val groupName = groupInfo?.name ?: "Groupe"
                branchService.shareGroupInvitation(groupId, groupName, code, this)
            }
        }
        binding.listView.adapter = accessListAdapter

        binding.titleView.setOnClickListener(::createAccess)

        // The create view shows only for a group whose isSubscription() is false; a null groupInfo
        // gives null == false, which is false, so it stays hidden.
        binding.titleView.isVisible = groupInfo?.isSubscription() == false

        groupService.groupsView.observe(viewLifecycleOwner, ::groupsChanged)

        // Loading shows while either the view model or the purchase service is loading; a null
        // pair or a null half counts as not loading.
        viewModel.isLoading
            .combineWith(inAppPurchaseService.loading)
            .mapValue { it?.first == true || it?.second == true }
            .observe(viewLifecycleOwner, ::updateLoading)

        return binding.root
    }

    // permet de créer un nouvel accès à destination du groupe.
    private fun createAccess(source: View) {
        // A new access is bought first (ClickListener case 12); the paid purchase adds the code.
        ClickListener(this, 12).onClick(source)
    }

    // affiche les accès à ce groupe.
    private fun groupsChanged(collection: GroupsCollection) {
        // The access list is looked up in the collection by group id; with no groupInfo, null is
        // submitted.
        val accessList =
            groupInfo?.let { collection[it.id] }
        accessListAdapter.submitList(accessList)
    }

    // met à jour l'indicateur de chargement.
    private fun updateLoading(value: Boolean) {
        binding.setLoading(value)
    }

    companion object {
        const val GROUP_INFO = "groupInfo"
    }

}
