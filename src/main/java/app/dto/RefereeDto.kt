/*
 * Holds a referee's id, email, nickname and picture, all of them nullable.
 */
package app.dto

data class RefereeDto(
    val id: Int?,
    val email: String?,
    val nickname: String?,
    val profilePicture: String?
)
