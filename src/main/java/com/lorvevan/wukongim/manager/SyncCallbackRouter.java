/*
 * Routes callbacks from several manager interfaces to static handlers, with first and second
 * holding the arguments each route needs. Only onMainThread looks at kind: 1 dispatches a command,
 * 4 a message list, and anything else reminders. The other callbacks cast first and second
 * according to the interface invoked, so the constructor used must match the route.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.util.List;

public final class SyncCallbackRouter implements ConversationManager.ISaveSyncChatBack, BaseManager.ICheckThreadBack, IGetSocketIpAndPortListener, ISyncConversationChatBack, ISyncChannelMsgBack {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public void onMainThread() {
        switch (kind) {
            case 1:
                CMDManager.dispatchCmd((CMDManager) first, (WKCMD) second);
                break;
            case 4:
                MsgManager.notifyMsgList((MsgManager) first, (List) second);
                break;
            default:
                ReminderManager.notifyReminders((ReminderManager) first, (List) second);
                break;
        }
    }

    @Override
    public void onGetSocketIpAndPort(String socketAddress, int port) {
        // first must be an IRequestIP and second a String; the socket address and port from the
        // callback are passed after them.
        ConnectionManager.handleSocketIpAndPort((ConnectionManager.IRequestIP) first, (String) second, socketAddress, port);
    }

    public SyncCallbackRouter(ConversationManager conversationManager, ISyncConversationChatBack back) {
        kind = 3;
        // Arguments are stored swapped: first holds the callback and second the manager, which is
        // how onBack(WKSyncChat) reads them.
        second = conversationManager;
        first = back;
    }

    @Override
    public void onBack(WKSyncChat syncChat) {
        ConversationManager.handleSyncChat(syncChat, (ISyncConversationChatBack) first, (ConversationManager) second);
    }

    @Override
    public void onBack(WKSyncChannelMsg syncChannelMsg) {
        MsgManager.handleSyncChannelMsg((MsgManager) first, (ISyncChannelMsgBack) second, syncChannelMsg);
    }

    @Override
    public void onBack() {
        // This route expects second to be a WKSyncChat, so it needs the three-argument
        // constructor.
        ConversationManager.deliverSyncChat((ISyncConversationChatBack) first, (WKSyncChat) second);
    }

    public SyncCallbackRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


}
