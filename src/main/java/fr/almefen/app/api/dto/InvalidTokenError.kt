/*
 * An exception subclass with no fields beyond the message passed to its constructor.
 */
package fr.almefen.app.api.dto

class InvalidTokenError(message: String) : java.lang.Exception(message)
