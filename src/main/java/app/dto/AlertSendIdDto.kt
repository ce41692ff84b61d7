/*
 * Wraps a single integer alert id in an immutable data class.
 */
package app.dto

data class AlertSendIdDto(
    val alertId:Int,
)
