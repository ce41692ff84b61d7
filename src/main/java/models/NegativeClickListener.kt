/*
 * Dialog button handler: the click calls toggleGeoloc with false and no user id for the group
 * given at construction.
 */
package models

import android.content.DialogInterface
import fr.almefen.app.services.data.GroupsService

/** Refusing the location request keeps the user's location sharing off in that group. */
class NegativeClickListener(
    private val groupsService: GroupsService,
    private val groupId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        groupsService.toggleGeoloc(groupId, false, null)
    }
}
