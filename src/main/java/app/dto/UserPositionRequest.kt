/*
 * Request body carrying a latitude and a longitude as non-null doubles.
 */
package app.dto

data class UserPositionRequest(
    val lat: Double,
    val lng: Double
)
