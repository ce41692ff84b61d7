/*
 * Holds a user's id, nickname, picture and nullable lat/lng coordinates.
 */
package app.dto

data class ProfileUserDto(
    val id: Int?,
    val nickname: String?,
    val profilePicture: String?,
    val lat: Double?,
    val lng: Double?
)
