/*
 * Joins the group whose id comes from navigation args, by access code or through an in-app
 * purchase. The view creation requests the group, wires the buttons, and observes view-model
 * states that show errors and close the screen. A busy state combines the view model's joining
 * flag with the purchase service's loading flag. joinGroupTapped picks the path: direct join with
 * a code, a consumable purchase sized by months left for a group with an ending date, or otherwise
 * the first subscription product.
 */
package fr.almefen.app.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.almefen.app.R
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.ui.home.viewModels.JoinGroupViewModel
import fr.almefen.app.ui.mySpace.groups.fragments.SubscriptionType
import dates.DateUtils2
import app.callbacks.CallbackDispatcher
import app.listeners.ClickListener
import app.ui.helpers.ObserverDispatcher
import javax.inject.Inject
import livedata.ImageLoader
import livedata.ImageLoader.combineWith
import app.databinding.ProgressButtonBinding
import events.EventObserver
import app.ui.home.JoinGroupFragmentArgs
import app.ui.home.JoinGroupFragmentBase
import java.util.Date

@AndroidEntryPoint
class JoinGroupFragment : JoinGroupFragmentBase() {
    val viewModel: JoinGroupViewModel by viewModels()
    val navArgs: JoinGroupFragmentArgs by navArgs()

    @Inject
    lateinit var inAppPurchaseService: InAppPurchaseService

    lateinit var binding: ProgressButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ProgressButtonBinding.inflate(inflater, container, false)
        // The group is requested on every view creation; a failed load closes the screen through
        // fetchGroupState below.
        viewModel.fetchGroup(navArgs.groupId)
        // With a code already in the args, the access-code entry is hidden.
        if(navArgs.code != null) binding.tvAccessCode.visibility = View.GONE

        binding.tvAccessCode.setOnClickListener(ClickListener(this, 5))
        binding.actionButton.setOnClickListener { joinGroupTapped() }
        binding.header.setBackButtonClick { this.close() }

        // Busy when either flag is true, for example (false, true) gives true; a null pair counts
        // as not busy.
        ImageLoader.filter(viewModel.joiningGroup combineWith inAppPurchaseService.loading) {
            it?.first == true || it?.second == true
        }
            .observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        viewModel.group.observe(viewLifecycleOwner, CallbackDispatcher(this, 5))
        viewModel.fetchGroupState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                // Without a loaded group there is nothing to join, so the screen shows the error
                // and closes.
                JoinGroupViewModel.FetchGroupState.error -> {
                    showError(getString(R.string.global_error_msg))
                    close()
                }
                else -> {}
            }
        })
        viewModel.joinGroupState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                JoinGroupViewModel.JoinGroupState.error -> {
                    showError(getString(R.string.global_error_msg))
                }
                JoinGroupViewModel.JoinGroupState.groupAlreadyJoined -> {
                    showError(getString(R.string.join_group_joined_group_error))
                }
                JoinGroupViewModel.JoinGroupState.invalidAccessCode -> {
                    showError(getString(R.string.join_group_invalid_code))
                }
                JoinGroupViewModel.JoinGroupState.codeAlreadyUsed -> {
                    showError(getString(R.string.join_group_used_code))
                }
                JoinGroupViewModel.JoinGroupState.success -> {
                    showMessage(getString(R.string.join_group_success))
                    close()
                }
                else -> {}
            }
        })

        viewModel.groupsState.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                // A join reported by the groups service also closes the screen.
                GroupsService.GroupState.successJoin -> {
                    close()
                }
                else -> {}
            }

        })
        return binding.root
    }

    private fun close() = navigateBack()

    companion object {
        const val STYLE_NORMAL = 0

        // Lets code outside the class start the same join flow as the action button.
        @JvmStatic
        fun joinGroup(fragment: JoinGroupFragment) = fragment.joinGroupTapped()
    }

    private fun joinGroupTapped() {
        // A code from the args joins directly, with no purchase.
        if(navArgs.code != null) {
            viewModel.joinGroupWithCode(navArgs.groupId, navArgs.code)
        } else {
            // An ending date makes the group temporary; no ending date, or no group loaded yet,
            // means subscription.
            var type = viewModel.group.value?.groupInfo?.endingDate?.let { SubscriptionType.temporary }
                ?: SubscriptionType.subscription
            if (type == SubscriptionType.temporary) {
                var months = 0L
                viewModel.group.value?.groupInfo?.endingDate?.let {
                    // Stays 0 when there is no ending date.
                    months = DateUtils2.daysBetween(it, Date())
                }
                // Integer division, so 95 days gives 3 and 30 days gives 0.
                months = months.div(31)
                // The 13 values 0 to 12 index consumableIds; 403 days gives 13 and shows the
                // minimum-duration error instead.
                if (months in 0..12) {
                    val product = InAppPurchaseService.IAPProduct.consumableIds[months.toInt()]
                    inAppPurchaseService.startPurchase(
                        product.value, type, navArgs.groupId, null, false, activity = requireActivity()
                    )
                } else {
                    showError(getString(R.string.create_group_minimum_duration))
                }
            } else {
                // Products arrive in a callback; an empty result shows an error and stops,
                // otherwise the first product of the first list is bought, passing 1 where the
                // temporary path passes null.
                inAppPurchaseService.querySubscriptions { products ->
                    val product = when {
                        products.isEmpty() -> {
                            showError(getString(R.string.join_group_subscription_limited))
                            return@querySubscriptions
                        }
                        else -> products[0][0].value
                    }
                    inAppPurchaseService.startPurchase(
                        product, type, navArgs.groupId, 1, false, activity = requireActivity()
                    )
                }
            }
        }
    }
}
