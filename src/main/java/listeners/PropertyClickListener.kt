/*
 * Click handler built for one member row and its menu. onClick reads the holder's callback at tap
 * time, so a callback set after the menu was built still runs.
 */
package listeners

import android.view.View
import app.groups.members.GroupUserAdapter
import com.skydoves.balloon.Balloon
import fr.almefen.app.api.dto.GroupUserDTO

/**
 * "Transfer property" entry of a member's menu: hands the member to the holder's item callback
 * (the group detail makes them the group's admin), then closes the menu. kind 1 is the only one
 * used.
 */
class PropertyClickListener(
    private val holder: GroupUserAdapter.GroupUserViewHolder,
    private val item: GroupUserDTO,
    private val balloon: Balloon,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A holder without a callback only closes the menu.
        holder.onItemClick?.invoke(item)
        balloon.dismiss()
    }
}
