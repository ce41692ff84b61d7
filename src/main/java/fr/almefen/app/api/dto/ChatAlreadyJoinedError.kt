/*
 * Plain Exception subclass for an already joined chat, carrying only a message.
 */
package fr.almefen.app.api.dto

class ChatAlreadyJoinedError(message: String) : Exception(message)
