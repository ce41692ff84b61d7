/*
 * Shows one group and lets the user act on it, starting from the GroupDTO passed in the navigation
 * arguments and then following GroupsService.groupsView. Every emission of groupsView is filtered
 * to the group with the same id, which redraws the header and the member list through showGroup
 * and recomputes whether the current user is the group's admin. viewModel.group always holds the
 * latest copy, and the companion's applySpinnerSelection and onViewStartedClick read it. Member
 * actions, renaming, icon changes and leaving all go through GroupDetailViewModel, and its
 * one-shot events drive navigation and messages.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import app.databinding.EditFormBaseBinding
import app.dto.GroupInfoRequest
import app.groups.members.GroupUserAdapter
import app.groups.ui.GroupDetailFragmentArgs
import app.groups.ui.GroupDetailFragmentBase
import app.groups.ui.GroupDetailFragmentDirections
import app.groups.ui.GroupDetailSpinnerListener
import app.listeners.ClickListener
import app.listeners.ViewClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import app.ui.listeners.ActionClickListener
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.api.dto.GroupUserDTO
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.mySpace.groups.viewModels.GroupDetailViewModel

/**
 * One group: its name and icon (editable by its admin), its members (transfer the admin role,
 * start a chat, ask for a location), its access codes, the invitation link, and leaving it.
 */
class GroupDetailFragment : GroupDetailFragmentBase() {

    /**
     * These are lateinit and are read in onCreateView and showGroup, so they must be assigned
     * before the view is created; reading one earlier throws.
     */
    lateinit var branchService: BranchService
    lateinit var userService: UserService
    lateinit var groupsService: GroupsService

    lateinit var binding: EditFormBaseBinding
    /**
     * Scoped to this fragment, so the group it holds survives view recreation but not the fragment
     * itself.
     */
    val viewModel: GroupDetailViewModel by viewModels()
    private val navArgs: GroupDetailFragmentArgs by navArgs()
    private lateinit var memberAdapter: GroupUserAdapter

    /** The spinner reports its first selection while being filled; that one is skipped. */
    @JvmField
    var spinnerInitialized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Seeded from the arguments so the companion helpers have a group before groupsView emits
        // anything.
        viewModel.group = navArgs.groupDto
        // Falls back to 0 when the group has no info or no id; the groupsView filters then match
        // only a group whose id is 0.
        val groupId = navArgs.groupDto.groupInfo?.id ?: 0

        binding.toolbar.setBackButtonClick { navigateBack() }
        binding.firstCard.setOnClickListener(ClickListener(this, 13))
        binding.secondCard.setOnClickListener(ActionClickListener(this, 14))
        binding.fourthLabelView.setOnClickListener(ViewClickListener(this, 10))

        // Each member callback does nothing for a member without an id; the chat callback passes
        // an empty name when the nickname is null.
        memberAdapter = GroupUserAdapter(userService,
            { user: GroupUserDTO -> user.id?.let { viewModel.transferProperty(groupId, it) } },
            { user: GroupUserDTO -> user.id?.let { viewModel.createNewChat(it, user.nickname ?: "") } },
            { user: GroupUserDTO -> user.id?.let { viewModel.askGeoloc(groupId, it) } })
        binding.recyclerView.adapter = memberAdapter

        // Rows reuse the platform's single-text layout, but iconRow blanks the text and shows the
        // icon's drawable instead, both in the closed spinner and in the drop-down.
        binding.spinner.adapter = object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, ICONS) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                iconRow(super.getView(position, convertView, parent), position)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                iconRow(super.getDropDownView(position, convertView, parent), position)
        }
        // indexOf gives -1 for an unknown or missing icon name, which is raised to 0, so such a
        // group starts on "icon_group_home". Passing false for animate sets the selection without
        // animating it.
        binding.spinner.setSelection(ICONS.indexOf(navArgs.groupDto.groupInfo?.iconName ?: "").coerceAtLeast(0), false)
        binding.spinner.onItemSelectedListener = GroupDetailSpinnerListener(this)
        binding.inputField.setText(navArgs.groupDto.groupInfo?.name)
        // The Done key saves the name with the current icon. Returning false leaves the action
        // unconsumed, so the default handling still runs.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) applySpinnerSelection(this)
            false
        }

        viewModel.isLoading.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 10))
        // Only the group's admin may rename it or change its icon.
        groupsService.groupsView.map { groups -> groups.find { it.groupInfo?.id == groupId } }
            .observe(viewLifecycleOwner) { group -> group?.let { showGroup(it) } }
        // The result is true only when the group is found, the member list exists and holds the
        // current user flagged as admin; any null along the way yields false through == true. The
        // current user is read at the time of mapping rather than observed, so the flag is
        // recomputed only when groupsView changes.
        groupsService.groupsView.map { groups ->
            groups.find { it.groupInfo?.id == groupId }?.users
                ?.any { it.id == userService.userView.value?.id && it.isUserAdminBool() } == true
        }.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
        // Fills the screen at once from the arguments; later groupsView emissions overwrite it.
        showGroup(navArgs.groupDto)

        viewModel.chatCreatedLive.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is GroupDetailViewModel.GroupDetailEvent.ChatCreated ->
                    navigate(GroupDetailFragmentDirections.ActionGroupDetailToMessages(event.chatId, event.name))
            }
        })
        // Leaving the group closes the screen.
        viewModel.leaveStateLive.observe(viewLifecycleOwner, EventObserver { navigateBack() })
        viewModel.geolocStateLive.observe(viewLifecycleOwner, EventObserver {
            showSuccess(getString(R.string.location_request))
        })
        return binding.root
    }

    /**
     * Keeps viewModel.group in step with the copy on screen. With null or empty users the
     * zero-members string is shown; with 3 users, the plural resource is looked up for quantity 3
     * and gets 3 as its argument.
     */
    private fun showGroup(group: GroupDTO) {
        viewModel.group = group
        val users = group.users ?: emptyList()
        binding.titleView.text = group.groupInfo?.name
        binding.subtitleView.text = if (users.isEmpty()) getString(R.string.group_members_zero)
            else resources.getQuantityString(R.plurals.group_members, users.size, users.size)
        memberAdapter.submitList(users)
    }

    /**
     * The cast holds because simple_list_item_1 inflates a TextView. The icon is put at the start
     * of the row, with nothing on the other three sides.
     */
    private fun iconRow(row: View, position: Int): View {
        (row as TextView).text = ""
        row.setCompoundDrawablesWithIntrinsicBounds(GroupsService.iconResourceFor(ICONS[position]), 0, 0, 0)
        return row
    }

    companion object {
        const val classInit = 0

        /** The icon names the server knows (GroupsService.iconResourceFor). */
        val ICONS = listOf(
            "icon_group_home", "icon_group_alarm", "icon_group_boat", "icon_group_company", "icon_group_cookie",
            "icon_group_cup", "icon_group_eye", "icon_group_family", "icon_group_game", "icon_group_inspect",
            "icon_group_moto", "icon_group_phone", "icon_group_plane", "icon_group_play", "icon_group_pop_corn",
            "icon_group_strong", "icon_group_sunglasses", "icon_group_work"
        )

        /** Saves the group's name and the icon chosen in the spinner. */
        @JvmStatic
        fun applySpinnerSelection(fragment: GroupDetailFragment) {
            // Nothing is saved when the current group has no id.
            val groupId = fragment.viewModel.group.groupInfo?.id ?: return
            val name = fragment.binding.inputField.text?.toString()
            // The name is null when the field has no text, and the icon is the one at the
            // spinner's selected position.
            fragment.viewModel.updateGroupInfo(groupId, GroupInfoRequest(name, ICONS[fragment.binding.spinner.selectedItemPosition]))
        }

        /** Leaves the group once the user confirms. */
        @JvmStatic
        fun onViewStartedClick(fragment: GroupDetailFragment) {
            // No dialog opens for a group without an id; the group is left only through the
            // positive button, and cancelling does nothing.
            val groupId = fragment.viewModel.group.groupInfo?.id ?: return
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(fragment.getString(R.string.label_leave_group_body, fragment.viewModel.group.groupInfo?.name ?: ""))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.label_leave_group) { _, _ -> fragment.viewModel.leaveGroup(groupId) }
                .show()
        }
    }
}
