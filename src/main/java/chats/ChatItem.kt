package chats

import app.dto.ChatDto

/** A conversation row: the chat and whether it has messages the user has not seen. */
data class ChatItem(@JvmField val chat: ChatDto, val isNew: Boolean)
