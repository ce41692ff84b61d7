/*
 * Pairs a nullable hasReferent flag with optional ReferentInfoDto details.
 */
package app.dto

data class ReferentDto(
    val hasReferent: Boolean?,
    val referentInfo: ReferentInfoDto?
)
