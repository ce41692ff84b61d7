/*
 * Sorts chat messages by createdAt ascending; compareValues places a null before any value.
 */
package comparators

import app.dto.ChatMessageDto

/** Orders chat messages oldest first, as they are walked to insert the day headers. */
class MessageOrderComparator : Comparator<ChatMessageDto> {
    override fun compare(first: ChatMessageDto, second: ChatMessageDto): Int =
        compareValues(first.createdAt, second.createdAt)
}
