package app.dto

/**
 * Both phone and code are non-null strings sent together for activation.
 */
data class CodeActivationDTO (
    val phone : String,
    val code : String
)
