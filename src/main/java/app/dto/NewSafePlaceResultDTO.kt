/*
 * Holds a created safe place's id, flags, contact details, comment and coordinates.
 */
package app.dto

data class NewSafePlaceResultDTO (

    val id: Int,
    val validated: Boolean?,
    val title: String?,
    val temporary: Boolean?,
    val phoneNumber: String?,
    val comment: String?,
    val lat: Double?,
    val lng: Double?

)
