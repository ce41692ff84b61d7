/*
 * Describes a new safe place: text fields, a temporary flag and coordinates.
 */
package app.dto

data class NewSafePlaceDto(
    val title:String,
    val temporary:Boolean,
    val phoneNumber:String,
    val comment:String,
    val lat:Double,
    val lng:Double
)
