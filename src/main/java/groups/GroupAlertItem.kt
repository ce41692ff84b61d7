package groups

import fr.almefen.app.api.dto.GroupDTO
import java.util.UUID

/** A row of the alert's recipient list: a group, or null for the "everybody" row, and whether it is chosen. */
data class GroupAlertItem(
    @JvmField val group: GroupDTO?,
    @JvmField var selected: Boolean = false,
    val id: UUID = UUID.randomUUID()
)
