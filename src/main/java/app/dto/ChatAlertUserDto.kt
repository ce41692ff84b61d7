/*
 * Holds a user's id, nickname and picture, each nullable when absent.
 */
package app.dto

data class ChatAlertUserDto(
    val id: Int?,
    val nickname: String?,
    val profilePicture: String?
)
