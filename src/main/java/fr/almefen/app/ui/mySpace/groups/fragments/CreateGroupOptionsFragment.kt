/*
 * Shows one page of group-creation options for the subscription type passed in, and turns the
 * user's choices into an in-app purchase. The option rows and their labels follow the
 * activity-scoped view model's step and memberLimit, so every page built from this class reads and
 * shows the same state. A third observer combines both values to pick the error text, and a fourth
 * disables the action button while the view model or the purchase service is loading. Tapping the
 * action button, or calling onTopListenerClick, reads those values and either starts a purchase or
 * shows a message.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.groups.ui.CreateGroupOptionsFragmentBase
import app.databinding.LoginActionsBindingBase
import livedata.ImageLoader.combineWith as combine
import androidx.lifecycle.map
import fr.almefen.app.R
import app.listeners.ClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.ui.mySpace.groups.viewModels.CreateGroupViewModel

class CreateGroupOptionsFragment(val subType: SubscriptionType) :
  CreateGroupOptionsFragmentBase() {
  private val viewModel: CreateGroupViewModel by activityViewModels()
  /**
   * Read in onCreateView for its loading state, so it has to be assigned before the view is
   * created; reading it unassigned throws.
   */
  lateinit var inAppPurchaseService: InAppPurchaseService
  lateinit var binding: LoginActionsBindingBase

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LoginActionsBindingBase.inflate(inflater, container, false)
    // Only one of the first and third rows is shown, chosen by subType; the second row keeps
    // whatever visibility the layout gives it.
    binding.firstContainer.visibility = if (subType == SubscriptionType.temporary) View.VISIBLE else View.GONE
    binding.thirdContainer.visibility = if (subType == SubscriptionType.subscription) View.VISIBLE else View.GONE
    binding.firstContainer.setOnClickListener(ActionClickListener(this, 13))
    binding.thirdContainer.setOnClickListener(SwitchTappedListener(this, 17))
    binding.actionButton.setOnClickListener { createGroupTapped() }
    binding.secondContainer.setOnClickListener(ClickListener(this, 11))

    // Rows lock as the step grows: at step 0 both rows are enabled, at step 1 only the second, and
    // from step 2 neither; each disabled row also gets the disabled background.
    viewModel.step.observe(viewLifecycleOwner) { requiredState ->
      binding.thirdContainer.isEnabled = requiredState < 1
      binding.thirdContainer.setBackgroundResource(
        if (requiredState < 1) R.drawable.options_select_button
        else R.drawable.options_disabled_button
      )
      binding.secondContainer.isEnabled = requiredState < 2
      binding.secondContainer.setBackgroundResource(
        if (requiredState < 2) R.drawable.options_select_button
        else R.drawable.options_disabled_button
      )
    }

    // messageText shows only at a limit of 1 and valueText only at defaultIndex; for a limit of 3
    // on a subscription page the button reads "3" € followed by the defaultText string.
    viewModel.memberLimit.observe(viewLifecycleOwner) { requiredMemberLimit ->
      binding.messageText.visibility = if (requiredMemberLimit != 1) View.GONE else View.VISIBLE
      binding.valueText.visibility = if (requiredMemberLimit != defaultIndex) View.GONE else View.VISIBLE
      val variationText = if (subType == SubscriptionType.subscription) "€" else " " + getString(R.string.memberLimitMin)
      binding.titleText.text = "+$requiredMemberLimit / " + getString(R.string.mounth)
      binding.actionButton.text =
        """"$requiredMemberLimit" $variationText, ${getString(R.string.defaultText)}"""
    }

    viewModel.memberLimit.combine(viewModel.step).observe(viewLifecycleOwner) { (memberLimit, step) ->
      if (subType == SubscriptionType.subscription && memberLimit != defaultIndex) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = String.format(getString(R.string.promotion))
      } else { binding.errorText.visibility = View.GONE }
      if (subType == SubscriptionType.temporary && step != defaultIndex) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = String.format(getString(R.string.membersPeriod), step)
      } else { binding.errorText.visibility = View.GONE }
    }

    // Busy while either the view model or the purchase service is loading
    viewModel.loading.combine(inAppPurchaseService.loading)
      .map { it?.first == true || it?.second == true }.observe(viewLifecycleOwner) { value ->
        binding.actionButton.isEnabled = !value
      }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    view?.requestLayout()
  }

  private fun createGroupTapped() {
    // Nothing happens while either value is still null.
    viewModel.step.value?.let { requiredStep ->
      viewModel.memberLimit.value?.let { requiredMemberLimit ->
        val errorMessage =
          if (subType == SubscriptionType.temporary) {
            // Only steps 1 to 12 map to a product: step 3 buys consumableIds[2], while a step of 0
            // or 13 falls through to the minimum-duration message.
            if (requiredStep in 1..12) {
              // The chosen duration selects the consumable product (1-based)
              val id = InAppPurchaseService.IAPProduct.consumableIds[requiredStep - 1]
              inAppPurchaseService.startPurchase(id.value, subType, null, null, false, requireActivity())
              // Returns here so the message at the end is reached only from the error branches.
              return
            } else { getString(R.string.create_group_minimum_duration) }
          } else {
            // Limits above 5 are turned down with a message before any query is made.
            if (requiredMemberLimit > 5) { getString(R.string.join_group_prepaid_access_limited) }
            else {
              // The query answers through a callback, so the purchase, or the message when no
              // groups come back, happens later. The product is picked from availableGroups[0] by
              // the limit, and the limit plus one is passed along, so a limit of 2 passes 3.
              inAppPurchaseService.querySubscriptions { availableGroups ->
                if (availableGroups.isEmpty()) { showMessage(getString(R.string.join_group_subscription_limited)) }
                else inAppPurchaseService.startPurchase(
                  availableGroups[0][requiredMemberLimit].value, subType, null, requiredMemberLimit + 1, false, requireActivity()
                )
              }
              return
            }
          }
        showMessage(errorMessage)
      }
    }
  }

  companion object {
    const val defaultIndex = 0

    /**
     * Gives outside callers a static way to run the private tap handler on a given page.
     */
    @JvmStatic
    fun onTopListenerClick(fragment: CreateGroupOptionsFragment) = fragment.createGroupTapped()
  }
}
