package events

/** The flag event after which ChatsService reloads the chat list. */
class ChatsEvent(flag: Boolean) : Event<Boolean>(flag)
