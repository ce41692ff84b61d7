/*
 * Plain Exception subclass for an unknown API error, carrying only a message.
 */
package fr.almefen.app.api.dto

class ApiUnknownError(message: String) : Exception(message)
