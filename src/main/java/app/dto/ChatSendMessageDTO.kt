/*
 * Holds the single non-null text of a message to send.
 */
package app.dto

data class ChatSendMessageDTO (
    val text : String
)
