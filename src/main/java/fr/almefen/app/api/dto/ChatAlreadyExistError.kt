/*
 * Plain Exception subclass for an existing chat, carrying only a message.
 */
package fr.almefen.app.api.dto

class ChatAlreadyExistError(message: String) : Exception(message)
