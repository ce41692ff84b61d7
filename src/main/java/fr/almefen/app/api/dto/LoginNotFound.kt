/*
 * A plain Exception subclass holding just its message, distinguishable by type alone.
 */
package fr.almefen.app.api.dto

class LoginNotFound(message: String) : Exception(message)
