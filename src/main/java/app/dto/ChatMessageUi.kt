/*
 * Bundles a ChatMessageDto with a ChatAlertUserDto and a MessageEnumType, none of which may be
 * null.
 */
package app.dto

import fr.almefen.app.api.dto.MessageEnumType

data class ChatMessageUi(
    val user: ChatAlertUserDto,
    val message: ChatMessageDto,
    val messageType: MessageEnumType
)
