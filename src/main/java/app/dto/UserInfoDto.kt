/*
 * Pairs a user's optional email address with an optional nickname.
 */
package app.dto

data class UserInfoDto(val email: String?, val nickname: String?)
