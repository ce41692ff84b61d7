/*
 * Holds group purchase details, and platform defaults to "android" when omitted.
 */
package app.dto

data class GroupCreationDto(
    val price: Int?,
    val nbMonths: Int?,
    val endingDate: String?,
    val nbAccess: Int?,
    val subPurchaseToken: String?,
    val platform: String = "android"
)
