/*
 * Supplies the pager's three pages, building a new fragment whenever the pager asks for a
 * position: notifications at 0, groups at 1, profile at 2.
 */
package fr.almefen.app.ui.mySpace

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.almefen.app.ui.mySpace.groups.fragments.GroupListFragment
import fr.almefen.app.ui.mySpace.notifications.fragments.NotificationListFragment
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment

class MySpaceWrapperVPA(fm: Fragment) : FragmentStateAdapter(fm) {

    private val creators: Map<Int, () -> Fragment> = mapOf(
        0 to { NotificationListFragment() },
        1 to { GroupListFragment() },
        2 to { ProfileFragment() }
    )

    override fun getItemCount(): Int = creators.size

    override fun createFragment(position: Int): Fragment {
        // A position outside 0 to 2 has no creator and throws.
        return creators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    companion object
}
