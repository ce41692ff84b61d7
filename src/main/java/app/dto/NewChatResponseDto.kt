/*
 * Holds a chat id and two timestamps, all nullable, so each may be absent.
 */
package app.dto

import java.util.Date

data class NewChatResponseDto(
    val id: Int?,

    val updatedAt:Date?,

    val createdAt:Date?

)
