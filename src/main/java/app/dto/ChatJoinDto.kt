/*
 * Carries just one chat id, which can never be null.
 */
package app.dto

data class ChatJoinDto(
    val chatId: Int,
)
