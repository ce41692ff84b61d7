/*
 * Describes a timer with its user, several instants and allow settings; every field may be null.
 */
package app.dto

import java.time.Instant

data class SosTimerDTO (
    val id : String?,
    val user : SosUserTimerDTO?,
    val startDate : Instant?,
    val nbSeconds: Long?,
    val lastDate : Instant?,
    val endDate : Instant?,
    val isSosTimer: Int?,
    val allowCloseUsers : Boolean?,
    val allowGroups : List<Int>?
)
