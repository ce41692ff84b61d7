/*
 * Wraps a response with an optional error message and a required numbers payload.
 */
package app.dto

data class EmergencyNumbersDto (
    val error: String?,
    val data: NumbersDto
)
