package app.dto

/**
 * Every field is non-null, so all six must be supplied to build one.
 */
data class RegisterDTO(
    val nickname: String,
    val password: String,
    val email: String,
    val phoneNumber: String,
    val dialCode: String,
    val cgu: Boolean
)
