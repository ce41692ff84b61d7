/*
 * Dialog button handler: the click calls toggleGeoloc with true and the stored user id, which may
 * be null, for the group given at construction.
 */
package models

import android.app.Activity
import android.content.DialogInterface
import fr.almefen.app.services.data.GroupsService

/** Accepting another member's location request turns the user's location sharing on in that group. */
class PositiveClickListener(
    private val groupsService: GroupsService,
    private val groupId: Int,
    private val userId: Int?,
    activity: Activity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        groupsService.toggleGeoloc(groupId, true, userId)
    }
}
