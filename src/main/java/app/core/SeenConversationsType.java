/*
 * Gson TypeToken capturing a List of ConversationSeen for deserialization.
 */
package app.core;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class SeenConversationsType extends TypeToken<List<? extends ConversationSeen>> {
}
