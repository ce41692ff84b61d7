/*
 * Exception carrying only a message, for an unmet user age requirement.
 */
package fr.almefen.app.api.dto

class UserAgeRequirement(message: String) : Exception(message)
