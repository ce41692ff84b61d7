/*
 * Pairs a numeric id with its non-null access code string.
 */
package app.dto

data class CreateReferalCodeRespDto (
    val id : Int,
    val accessCode : String
)
