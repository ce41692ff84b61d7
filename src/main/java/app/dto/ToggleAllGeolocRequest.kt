/*
 * Request body with one required flag, toActivate, which cannot be null.
 */
package app.dto

data class ToggleAllGeolocRequest(
    val toActivate: Boolean
)
