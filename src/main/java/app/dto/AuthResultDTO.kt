/*
 * Holds an authentication result: user profile and location fields plus access and refresh tokens;
 * only id is non-null.
 */
package app.dto

import java.util.Date

data class AuthResultDTO (

    val id: Int,
    val email: String?,
    val nickname: String?,
    val token: String?,
    val birthDate: Date?,
    val phoneNumber: Int?,
    val dialCode: String?,
    val age: Int?,
    val lat: Double?,
    val lng: Double?,
    val radiusOfAction: Int?,
    val profilePicture: String?,
    val refresh_token: String?
)
