/*
 * Carries an optional alert id together with an optional nested ChatAlertUserDto.
 */
package app.dto

data class ChatAlertDTO (
    val id: Int?,
    val user: ChatAlertUserDto?
)
