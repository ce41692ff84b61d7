/*
 * Exception for an account that is already activated, carrying only a message.
 */
package fr.almefen.app.api.dto

class AccountAlreadyActivatedError(message: String): Exception(message)
