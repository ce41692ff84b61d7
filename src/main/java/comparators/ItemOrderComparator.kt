/*
 * Sorts chat list items by their message's createdAt, descending, by swapping the arguments of
 * compareValues.
 */
package comparators

import app.dto.ChatMessageUi

/** Orders the chat list items newest first; a day header, dated just before its message, follows it. */
class ItemOrderComparator : Comparator<ChatMessageUi> {
    override fun compare(first: ChatMessageUi, second: ChatMessageUi): Int =
        compareValues(second.message.createdAt, first.message.createdAt)
}
