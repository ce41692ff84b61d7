/*
 * Request body holding a radius of action as a non-null Int.
 */
package app.dto

data class RadiusOfActionRequest(
    val radiusOfAction: Int
)
