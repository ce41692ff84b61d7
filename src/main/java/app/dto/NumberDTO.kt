/*
 * Wraps a nullable list of number strings in the field all.
 */
package app.dto

data class NumberDTO(
    val all: List<String>?
)
