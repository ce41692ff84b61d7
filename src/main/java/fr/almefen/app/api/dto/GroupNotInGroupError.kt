/*
 * Plain Exception subclass for a user outside the group, carrying only a message.
 */
package fr.almefen.app.api.dto

class GroupNotInGroupError(message: String) : Exception(message)
