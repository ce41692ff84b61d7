/*
 * Converts an error response into a matching exception object, which it returns rather than
 * throws. Only the tag picks the exception, and the message matters only to split the shared
 * ALREADY_JOINED tag between groups and chats. Each exception is built with the tag itself as its
 * argument. A tag that is not listed, including null, gives null, so callers must handle a missing
 * exception.
 */
package app.dto

import fr.almefen.app.api.dto.AccountAlreadyActivatedError
import fr.almefen.app.api.dto.AccountLockedError
import fr.almefen.app.api.dto.AccountNotActivatedError
import fr.almefen.app.api.dto.ChatAlreadyExistError
import fr.almefen.app.api.dto.ChatAlreadyJoinedError
import fr.almefen.app.api.dto.ChatNotMemberError
import fr.almefen.app.api.dto.GroupAlreadyJoinedError
import fr.almefen.app.api.dto.GroupIncorrectCodeError
import fr.almefen.app.api.dto.GroupNotAdminError
import fr.almefen.app.api.dto.GroupNotInGroupError
import fr.almefen.app.api.dto.InvalidCodeError
import fr.almefen.app.api.dto.InvalidPasswordError
import fr.almefen.app.api.dto.InvalidPhoneNumberError
import fr.almefen.app.api.dto.InvalidTokenError
import fr.almefen.app.api.dto.LoginNotFound
import fr.almefen.app.api.dto.NotFound
import fr.almefen.app.api.dto.PhoneNumberAlreadyExists
import fr.almefen.app.api.dto.ReferalCodeAlreadyUsedError
import fr.almefen.app.api.dto.UnknownError
import fr.almefen.app.api.dto.UpdateNotAllowError
import fr.almefen.app.api.dto.UserAgeRequirement

/**
 * All three fields may be null, and a null tag simply makes getErrorException return null.
 */
data class ErrorDto(
    val message: String?,
    val code: String?,
    val tag: String?,
) {
    /**
     * Returns the exception without throwing it, so the caller chooses whether to throw it, wrap
     * it or report it.
     */
    fun getErrorException(): Exception? {
        // Tags match as exact, case-sensitive strings, so for example "invalid_token" falls
        // through to the null branch.
        return when (tag) {
            "USER_AGE_REQUIREMENT" -> UserAgeRequirement(tag)
            "INVALID_TOKEN" -> InvalidTokenError(tag)
            "INVALID_PHONE_NUMBER" -> InvalidPhoneNumberError(tag)
            "INCORRECT_CODE" -> GroupIncorrectCodeError(tag)
            "ACCOUNT_LOCKED" -> AccountLockedError(tag)
            "PHONE_NUMBER_ALREADY_IN_USE" -> PhoneNumberAlreadyExists(tag)
            "NOT_MEMBER" -> ChatNotMemberError(tag)
            "NOT_IN_GROUP" -> GroupNotInGroupError(tag)
            "NOT_FOUND" -> NotFound(tag)
            "NEED_ADMIN_PERMISSION" -> GroupNotAdminError(tag)
            "LOGIN_NOT_FOUND" -> LoginNotFound(tag)
            "INVALID_PASSWORD" -> InvalidPasswordError(tag)
            "INVALID_CODE" -> InvalidCodeError(tag)
            "ALREADY_JOINED", -> {
                // Groups and chats share this tag, so the message text decides: only an exact
                // "GroupAlreadyJoinedError" gives the group error.
                if (message == "GroupAlreadyJoinedError") {
                    GroupAlreadyJoinedError(tag)
                }
                else {
                    // Any other message, including null or a different spelling, falls back to the
                    // chat error.
                    ChatAlreadyJoinedError(tag)
                }
            }
            "ALREADY_EXIST" -> ChatAlreadyExistError(tag)
            "ACCOUNT_NOT_ACTIVATED" -> AccountNotActivatedError(tag)
            "ACCOUNT_ALREADY_ACTIVATED" -> AccountAlreadyActivatedError(tag)
            "REFERAL_CODE_ALREADY_USED" -> ReferalCodeAlreadyUsedError(tag)
            "UNKNOWN_ERROR" -> UnknownError(tag)
            "UPDATE_NOT_ALLOWED" -> UpdateNotAllowError(tag)
            else -> null
        }
    }
}
