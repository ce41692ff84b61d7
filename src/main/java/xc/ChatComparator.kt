/*
 * Swaps the operands to sort in descending order: a chat whose last date is later sorts before an
 * earlier one.
 */
package xc

import app.dto.ChatDto

/** Newest conversation first, by the date of its last message (or of its last update). */
class ChatComparator : Comparator<ChatDto> {
    override fun compare(first: ChatDto, second: ChatDto): Int =
        second.getLastDate().compareTo(first.getLastDate())
}
