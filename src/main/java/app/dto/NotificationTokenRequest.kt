/*
 * Request body carrying a notification token, which may be null.
 */
package app.dto

data class NotificationTokenRequest(
    val notificationToken: String?
)
