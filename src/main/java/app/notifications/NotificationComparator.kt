/*
 * The arguments are swapped so later dates come first. compareValues ranks null lowest, so undated
 * items come last.
 */
package app.notifications

/** Newest notification first; notifications without a date come last. */
class NotificationComparator<T : NotificationItem> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues(second.createdAt, first.createdAt)
}
