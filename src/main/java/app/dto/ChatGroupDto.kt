/*
 * Holds a group's id, name and icon name; any of them may be null.
 */
package app.dto

data class ChatGroupDto(
    val id: Int?,
    val name: String?,
    val iconName: String?
)
