/*
 * Holds a single access code; data-class equality compares only that string.
 */
package app.dto

data class ActivateReferralCodeDto(

    val accessCode:String,
)
