/*
 * Pairs the current password with the new one, both non-null.
 */
package app.dto

data class ChangeCredentialsDTO(
    val oldPassword: String,
    val password: String
)
