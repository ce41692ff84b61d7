/*
 * Carries one required user id; unlike its sibling DTOs, it cannot be null.
 */
package app.dto

data class ChatCreationDto(
    val withUserId: Int
)
