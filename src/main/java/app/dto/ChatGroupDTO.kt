package app.dto

/**
 * All fields are nullable, so callers must handle a group missing id or name.
 */
data class ChatGroupDTO(
    val id: Int?,
    val name: String?,
    val iconName: String?
)
