/*
 * Request body carrying a group's name and icon name; both may be null.
 */
package app.dto

data class GroupInfoRequest(
    val name: String?,
    val iconName: String?
)
