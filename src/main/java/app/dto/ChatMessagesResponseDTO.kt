/*
 * Carries a chat's id with its messages and users; every field is nullable.
 */
package app.dto

data class ChatMessagesResponseDTO (
    val id : Int?,
    val messages : List<ChatMessageDto>?,
    val users : List<ChatAlertUserDto>?
)
