package app.notifications

import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.GroupInfoDTO
import fr.almefen.app.api.dto.NotificationDTO.NotificationType
import fr.almefen.app.api.dto.UserDTO
import java.util.Date

/** A notification row: its type, the user shown, its group or alert, and whether it was seen. */
data class NotificationItem(
    val id: Int?,
    val type: NotificationType,
    val user: UserDTO?,
    val group: GroupInfoDTO?,
    val alert: AlertDTO?,
    val seen: Boolean,
    val createdAt: Date?
)
