/*
 * Plain Exception subclass for an already joined group, carrying only a message.
 */
package fr.almefen.app.api.dto

class GroupAlreadyJoinedError(message: String) : Exception(message)
