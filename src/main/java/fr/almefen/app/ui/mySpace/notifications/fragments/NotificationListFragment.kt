/*
 * Lists the user's notifications in a RecyclerView fed through NotificationListViewModel. The
 * fragment observes UserService.notificationsView together with the view model's list and loading
 * state. Every resume asks the view model to fetch again. Tapping a location-request notification
 * hands its group and sender ids to GroupsService, which opens the confirmation dialog; other
 * types do nothing on tap.
 */
package fr.almefen.app.ui.mySpace.notifications.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackDispatcher
import app.databinding.ProgressListBinding
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import base.BaseFragment
import fr.almefen.app.R
import fr.almefen.app.api.dto.NotificationDTO.NotificationType
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.mySpace.notifications.adapters.NotificationListAdapter
import fr.almefen.app.ui.mySpace.notifications.viewModels.NotificationListViewModel
import javax.inject.Inject

/** The notifications tab of my space; a location request opens the group's confirm dialog. */
class NotificationListFragment : BaseFragment() {

    /**
     * Injected; read when the observers are set up in onCreateView.
     */
    @Inject
    lateinit var userService: UserService

    /**
     * Used only by the tap handler, to open the location confirmation dialog.
     */
    @Inject
    lateinit var groupsService: GroupsService

    lateinit var binding: ProgressListBinding

    lateinit var notificationListAdapter: NotificationListAdapter

    val viewModel: NotificationListViewModel by viewModels()

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list, container, false)
        // Only askGeoloc items react to a tap. Null group or user ids are passed on to
        // GroupsService as they are.
        notificationListAdapter = NotificationListAdapter { item ->
            if (item.type == NotificationType.askGeoloc) {
                groupsService.showConfirmDialog(requireActivity(), item.group?.id, item.user?.id)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = notificationListAdapter
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are added again when it is recreated.
        userService.notificationsView.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 11))
        viewModel.notifications.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
        viewModel.isLoading.observe(viewLifecycleOwner, CallbackDispatcher(this, 13))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches again every time the screen returns to the foreground, so the list is refreshed
        // and the fetched notifications are marked as seen on each visit.
        viewModel.fetchNotifications()
    }
}
