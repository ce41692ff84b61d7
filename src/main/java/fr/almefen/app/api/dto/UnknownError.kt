/*
 * Exception carrying only a message, for failures that match no other case.
 */
package fr.almefen.app.api.dto

class UnknownError(message: String) : Exception(message)
