/*
 * Groups four NumberDTO entries with three boolean flags; none of these fields may be null.
 */
package app.dto

data class NumbersDto (
    val ambulance: NumberDTO,
    val police: NumberDTO,
    val fire: NumberDTO,
    val dispatch: NumberDTO,
    val member_112: Boolean,
    val localOnly: Boolean,
    val nodata: Boolean
)
