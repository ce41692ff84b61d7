/*
 * Describes a chat with optional group, alert and other-user parts, plus its dates.
 */
package app.dto

import java.util.Date

data class ChatDto(
    val id: Int?,
    val groupId: Int?,
    val alertId: Int?,
    val updatedAt: Date?,
    val lastMessageDate: Date?,
    val lastMessage: String?,
    val group: ChatGroupDto?,
    val alert: ChatAlertDTO?,
    val otherUser: ChatAlertUserDto?
) {
    /**
     * Falls back to updatedAt, then to the current time, so the result is never null.
     */
    fun getLastDate(): Date {
        return lastMessageDate ?: updatedAt ?: Date()
    }
}
