/*
 * Describes a country's time zone; its numeric fields are doubles and all may be null.
 */
package app.dto

data class TimezoneDto(
    val countryCode: String?,
    val countryName: String?,
    val zoneName: String?,
    val zoneStart: Double?,
    val zoneEnd: Double?,
    val timestamp: Double?,
    val formatted: String?
)
