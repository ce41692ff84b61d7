/*
 * Plain Exception subclass for a chat non-member case, carrying only a message.
 */
package fr.almefen.app.api.dto

class ChatNotMemberError(message: String) : Exception(message)
