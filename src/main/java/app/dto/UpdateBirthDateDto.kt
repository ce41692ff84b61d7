/*
 * Carries a new birth date as a required, non-null string.
 */
package app.dto

data class UpdateBirthDateDto(val birthDate: String)
