/*
 * Wraps a single user count, which is null when absent.
 */
package app.dto

data class UserCountDto (
    val count: Int?
)
