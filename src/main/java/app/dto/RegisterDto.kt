/*
 * All six fields are required, and phone and country_code are kept as Strings.
 */
package app.dto

data class RegisterDto(
    val name: String,
    val password: String,
    val email: String,
    val phone: String,
    val country_code: String,
    val accept_terms_conditions: Boolean
)
