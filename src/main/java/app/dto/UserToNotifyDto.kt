/*
 * Names another user by an optional id, with a required activation flag.
 */
package app.dto

data class UserToNotifyDto(
    val notifyOtherUserId: Int?,
    val toActivate: Boolean
)
