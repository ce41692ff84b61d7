/*
 * Exception carrying only a message, raised when an update is refused.
 */
package fr.almefen.app.api.dto

class UpdateNotAllowError(message: String) : Exception(message)
