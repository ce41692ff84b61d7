/*
 * Carries a group's access code with its record and group ids, all optional.
 */
package app.dto

data class GroupAccessCodeResponseDto(
    val id: Int?,
    val accessCode: String?,
    val groupId: String?
)
