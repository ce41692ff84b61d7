package fr.almefen.app.api.dto

import fr.almefen.app.api.dto.GroupInfoDTO as GroupInfo
import java.util.Date

data class NotificationDTO(
    val id: Int?,
    val type: String?,
    val otherUser: UserDTO?,
    val group: GroupInfo?,
    val alert: AlertDTO?,
    val createdAt: Date?
) {
    /**
     * The lookup in notifType uses the value strings, then the constant names.
     */
    enum class NotificationType(val value: String) {
        newAlert("newAlert"),
        askGeoloc("askGeoloc"),
        joinGroup("joinGroup"),
        leaveGroup("leaveGroup"),
        newReferent("newReferent"),
        groupChangeAdmin("groupChangeAdmin"),
        newSosTimer("newSosTimer"),
        sosChoc("newSosChoc")
    }

    // Resolved by value string or constant name; unknown or missing types give null
    val notifType : NotificationType? get () = try {
        // A null type becomes an empty name, which matches no constant and so yields null.
        NotificationType.values().firstOrNull { it.value == type } ?: NotificationType.valueOf(type ?: "")
    } catch (ignored : IllegalArgumentException) {
        null
    }

    override fun toString(): String {
        return "NotificationDTO(id=$id, type=$type, otherUser=$otherUser, group=$group, alert=$alert, createdAt=$createdAt)"
    }
}
