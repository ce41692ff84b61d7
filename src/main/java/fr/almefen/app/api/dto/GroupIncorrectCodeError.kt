/*
 * Plain Exception subclass for an incorrect group code, carrying only a message.
 */
package fr.almefen.app.api.dto

class GroupIncorrectCodeError(message: String) : Exception(message)
