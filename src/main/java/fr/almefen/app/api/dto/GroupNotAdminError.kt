/*
 * Plain Exception subclass for a non-admin group action, carrying only a message.
 */
package fr.almefen.app.api.dto

class GroupNotAdminError(message: String) : Exception(message)
