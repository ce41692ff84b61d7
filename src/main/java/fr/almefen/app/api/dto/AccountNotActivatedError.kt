/*
 * Exception for an account that is not yet activated, carrying only a message.
 */
package fr.almefen.app.api.dto

class AccountNotActivatedError(message: String): Exception(message)
