/*
 * Value pairing a conversation id with the date it was last seen, with value-based equals,
 * hashCode and toString.
 */
package app.core;

import java.util.Date;
import java.util.Objects;

public final class ConversationSeen {

    public final int conversationId;

    public final Date lastSeen;

    public ConversationSeen(int conversationId, Date lastSeen) {
        this.conversationId = conversationId;
        this.lastSeen = lastSeen;
    }

    @Override
    public final String toString() {
        return "ConversationSeen(convId=" + this.conversationId + ", lastSeen=" + this.lastSeen + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationSeen)) {
            return false;
        }
        ConversationSeen o = (ConversationSeen) other;
        if (this.conversationId != o.conversationId) {
            return false;
        }
        // Objects.equals compares the dates by value and treats two null dates as equal.
        return Objects.equals(this.lastSeen, o.lastSeen);
    }

    @Override
    public final int hashCode() {
        // For id 2 this gives 62 plus the date's hash; an equal id and date give equal hashes.
        int result = this.conversationId * 31;
        return result + this.lastSeen.hashCode();
    }
}
