/*
 * Holds a String id with start and end dates; each may be null.
 */
package app.dto

import java.util.Date

data class SosChocDto(
    val id: String?,
    val startDate: Date?,
    val endDate: Date?
)
