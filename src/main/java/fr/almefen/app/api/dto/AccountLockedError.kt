/*
 * Exception for a locked account, carrying only its message.
 */
package fr.almefen.app.api.dto

class AccountLockedError(message: String): Exception(message)
