package app.core;

import java.util.List;

import typeinfo.TypeCapture;

/**
 * Captures the generic list type for reading seen conversations from JSON.
 */
public final class SeenConversationsType extends TypeCapture<List<? extends ConversationSeen>> {
}
