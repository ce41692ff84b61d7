/*
 * Gives a timer length in seconds, a close-users flag and group ids.
 */
package app.dto

data class SosStartTimerDTO (
    val nbSeconds : Long,
    val allowCloseUsers : Boolean,
    val allowGroups : List<Int>
)
