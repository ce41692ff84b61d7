package app.dto

/**
 * Both phoneInfo and code are non-null strings sent together for activation.
 */
data class CodeActivationDTO (
    val phoneInfo : String,
    val code : String
)
