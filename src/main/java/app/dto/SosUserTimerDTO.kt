/*
 * Holds a user's profile fields for a timer; only id is non-null.
 */
package app.dto

import java.util.Date

data class SosUserTimerDTO (
    val id : Int,
    val nickname: String?,
    val vigil: Boolean?,
    val birthDate: Date?,
    val age: Int?,
    val lat: Double?,
    val lng: Double?,
    val radiusOfAction: Int?,
    val profilePicture: String?,
)
