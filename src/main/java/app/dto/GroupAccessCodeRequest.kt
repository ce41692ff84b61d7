package app.dto

/**
 * id carries the access code when joining; label and idUser are set when a purchase adds a code.
 */
data class GroupAccessCodeRequest(
    val id: String?,
    val label: String?,
    val idUser: Int?
)
