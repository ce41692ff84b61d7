/*
 * Builds the pager's pages on demand from a map of position to creator, so the page count always
 * equals the map's size.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CreateGroupWrapperVPA(fm: Fragment) : FragmentStateAdapter(fm) {

  /**
   * Each call makes a new fragment; positions 0 and 1 differ only in the subscription type they
   * pass.
   */
  private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
    0 to { CreateGroupOptionsFragment(SubscriptionType.subscription) },
    1 to { CreateGroupOptionsFragment(SubscriptionType.temporary) },
    2 to { CreateGroupJoinFragment() }
  )

  override fun getItemCount(): Int = tabFragmentsCreators.size

  /**
   * A position with no creator throws rather than giving back an empty page.
   */
  override fun createFragment(position: Int): Fragment =
    tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

  companion object
}
