/*
 * Carries only a phone number, as a non-null String.
 */
package app.dto

data class ResetPasswordDto(
    val phone: String
)
