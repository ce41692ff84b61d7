package app.dto

/**
 * phoneInfo is one non-null string; this class gives it no set format.
 */
data class ResetPasswordDTO(
    val phoneInfo: String
)
