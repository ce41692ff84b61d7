/*
 * Holds an email, nickname and provider id as three non-null strings.
 */
package app.dto

data class LoginProviderDto(
    val email:String,

    val nickname:String,

    val providerId:String,

    )
