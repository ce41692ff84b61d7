/*
 * Carries a single retreat id, which can never be null.
 */
package app.dto

data class SafePlaceReportDto(
    val retreatId: Int
)
