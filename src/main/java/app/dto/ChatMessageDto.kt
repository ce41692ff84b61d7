/*
 * Holds one message; every field is nullable, so a partial payload still builds.
 */
package app.dto

import java.util.Date

data class ChatMessageDto(
    val id: Int?,
    val sentByUserId: Int?,
    val text: String?,
    val createdAt: Date?
)
