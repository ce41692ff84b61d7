/*
 * Hosts the main screen and, in onCreateView, wires three observers that are all bound to
 * viewLifecycleOwner, so they are dropped when the view is destroyed. Authentication changes go to
 * an ObserverDispatcher built around the navigation controller. A completed in-app purchase is
 * passed to groupsService.newPurchase. Pending and failed purchases show messages instead. Group
 * join and create outcomes from groupsService are observed separately and turned into success or
 * error messages. Both injected services are lateinit, so reading them before injection throws
 * UninitializedPropertyAccessException.
 */
package fr.almefen.app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.databinding.FragmentMainBinding
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import javax.inject.Inject
import app.ui.helpers.ObserverDispatcher

class MainFragment : BaseFragment() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment shares
     * the login state with other fragments in that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    @Inject
    lateinit var inAppPurchaseService: InAppPurchaseService

    @Inject
    lateinit var groupsService: GroupsService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentMainBinding.inflate(inflater, container, false)

        // Observe authentication state changes with the navigation controller
        findNavController().also {
            // Using viewLifecycleOwner rather than the fragment prevents duplicate observers from
            // piling up when the view is recreated while the fragment lives on.
            loginViewModel.authenticationState.observe(
                viewLifecycleOwner,
                ObserverDispatcher(it, 6)
            )
        }

        inAppPurchaseService.state.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is InAppPurchaseService.PurchaseResult.Purchased -> {
                    // The purchase fields are passed positionally, so their order must match
                    // newPurchase's parameter list.
                    groupsService.newPurchase(
                        it.purchaseToken,
                        it.priceAmount,
                        it.quantity,
                        it.productIndex,
                        it.slot,
                        it.subscriptionType,
                        it.flag
                    )
                }
                is InAppPurchaseService.PurchaseResult.Waiting -> {
                    // A waiting purchase is shown as a success-style notice.
                    showSuccess(getString(R.string.create_group_pending))
                }
                is InAppPurchaseService.PurchaseResult.Error -> {
                    showError(getString(R.string.join_group_error_payment))
                }
            }
        })

        // errorJoin and errorCreate share the generic error text, and any state not listed here is
        // ignored.
        groupsService.groupStateEventView.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                GroupsService.GroupState.groupAlreadyJoined ->
                    showError(getString(R.string.join_group_joined_group_error))
                GroupsService.GroupState.invalidAccessCode ->
                    showError(getString(R.string.join_group_invalid_code))
                GroupsService.GroupState.codeAlreadyUsed ->
                    showError(getString(R.string.join_group_used_code))
                GroupsService.GroupState.errorJoin,
                GroupsService.GroupState.errorCreate ->
                    showError(getString(R.string.global_error_msg))
                GroupsService.GroupState.successCreate ->
                    showSuccess(getString(R.string.create_group_group_created))
                GroupsService.GroupState.successJoin ->
                    showSuccess(getString(R.string.join_group_success))
                else -> Unit
            }
        })

        // The binding is kept only as a local, so views cannot be reached through it after this
        // method returns.
        return binding.root
    }

    companion object {
        const val initialValue: Int = 0
    }
}
