/*
 * Syncs conversations through an optional provider. handleSyncChat writes a non-null chat's msgs
 * to the message table, then passes the chat onward through a SyncCallbackRouter even when it is
 * null. deliverSyncChat hands it to back. With no provider set, nothing syncs and no callback
 * runs.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

public class ConversationManager extends BaseManager {
    public ISyncConversationChat conversationProvider;

    public void syncConversations(ISyncConversationChatBack back) {
        if (conversationProvider != null) conversationProvider.syncConversationChat(new SyncCallbackRouter(this, back));
    }

    public static void handleSyncChat(WKSyncChat chat, ISyncConversationChatBack back, ConversationManager manager) {
        if (chat != null) db().save("message", chat.msgs, true);
        new SyncCallbackRouter(3, back, chat).onBack();
    }

    public static void deliverSyncChat(ISyncConversationChatBack back, WKSyncChat chat) {
        back.onBack(chat);
    }

    public interface ISaveSyncChatBack {
        void onBack();
    }

    public interface ISyncConversationChat {
        void syncConversationChat(ISyncConversationChatBack back);
    }
}
