/*
 * Keeps channel messages in the message table and tells listeners about changes. updateMsg and
 * receiveMsgs write to the database first and then queue main-thread work. Syncs go through the
 * optional channelMsgProvider, and handleSyncChannelMsg stores a page before passing it on.
 * getChannelMsgs reads a channel back and rebuilds each body through contentTypes. Each static
 * notify method loops over one listener list on the calling thread.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONObject;

public class MsgManager extends BaseManager {
    /**
     * These are plain ArrayLists looped over with for-each, so adding or removing a listener
     * inside a callback can throw ConcurrentModificationException.
     */
    public final List<IRefreshChannelMsg> channelMsgListeners = new ArrayList<>();
    public final List<IRefreshMsg> refreshMsgListeners = new ArrayList<>();
    public final List<INewMsgListener> newMsgListeners = new ArrayList<>();
    /**
     * When this is null, syncChannelMsgs does nothing, and no back, including a
     * getOrSyncHistoryMessages back, is ever called.
     */
    public ISyncChannelMsgListener channelMsgProvider;
    public BiConsumer<WKMsg, IUploadAttacResultListener> uploadAttachListener;
    /** A payload's type -> its content class; other types get the base class. */
    public final Map<Integer, Class<? extends WKMessageContent>> contentTypes = new HashMap<>(Collections.singletonMap(17, WKMixedMessageContent.class));

    public void refreshChannelMsg(String channelID, byte channelType, String extra) {
        runOnMainThread(new ChannelMemberListCallback(this, channelID, channelType, extra));
    }

    public void updateMsg(WKMsg msg) {
        db().save("message", Collections.singletonList(msg), false);
        runOnMainThread(new ManagerMainThreadTask(this, 2, msg, true));
    }

    public void receiveMsgs(List<WKMsg> msgs) {
        db().save("message", msgs, true);
        runOnMainThread(new SyncCallbackRouter(4, this, msgs));
    }

    public void syncChannelMsgs(String channelID, byte channelType, ISyncChannelMsgBack back) {
        if (channelMsgProvider != null) channelMsgProvider.syncChannelMsgs(channelID, channelType, new SyncCallbackRouter(0, this, back));
    }

    /** Syncs the channel; back hears on main whether a page came. */
    public void getOrSyncHistoryMessages(String channelID, byte channelType, IGetOrSyncHistoryMsgBack back) {
        // The result is page != null, taken when the provider answers: a page with an empty
        // messages list still gives true, and a null page gives false.
        syncChannelMsgs(channelID, channelType, page -> runOnMainThread(new StateChangeRunnable(0, back, page != null)::run));
    }

    /** The channel's stored messages, oldest first, each with its content. */
    public List<WKMsg> getChannelMsgs(String channelID, byte channelType) {
        List<WKMsg> msgs = db().query(WKMsg.class, "message", "channelID=? AND channelType=?", channelID, String.valueOf(channelType));
        // Sorts by ascending messageSeq, whatever order the query returned; for example, stored
        // seqs 7, 3, 5 come back as 3, 5, 7.
        msgs.sort(Comparator.comparingLong(msg -> msg.messageSeq));
        for (WKMsg msg : msgs) {
            // A null payload becomes an empty object whose optInt("type") is 0, so that message
            // gets a plain WKMessageContent unless type 0 has been registered.
            JSONObject json = new JSONObject(msg.payload != null ? msg.payload : new HashMap<>());
            try {
                // A fresh instance is made for each message, and decodeMsg's return value is what
                // gets stored; for example, type 17 builds a WKMixedMessageContent.
                msg.baseContentMsgModel = contentTypes.getOrDefault(json.optInt("type"), WKMessageContent.class).getDeclaredConstructor().newInstance().decodeMsg(json);
            } catch (ReflectiveOperationException e) {
                // Any reflection failure, such as a registered class without an accessible no-arg
                // constructor, aborts the whole call rather than skipping one message.
                throw new IllegalStateException(e);
            }
        }
        return msgs;
    }

    public static void notifyChannelMsg(MsgManager manager, String channelID, byte channelType, String extra) {
        for (IRefreshChannelMsg listener : manager.channelMsgListeners) listener.onRefreshChannelMsg(channelID, channelType, extra);
    }

    public static void notifyMsg(MsgManager manager, WKMsg msg, boolean isEnd) {
        for (IRefreshMsg listener : manager.refreshMsgListeners) listener.onRefresh(msg, isEnd);
    }

    public static void notifyHistoryMsgResult(IGetOrSyncHistoryMsgBack back, boolean result) {
        back.onResult(result);
    }

    public static void notifyMsgList(MsgManager manager, List msgs) {
        for (INewMsgListener listener : manager.newMsgListeners) listener.newMsg(msgs);
    }

    public static void handleSyncChannelMsg(MsgManager manager, ISyncChannelMsgBack back, WKSyncChannelMsg page) {
        // A null page is not saved but is still handed to back, on this thread and after the save.
        if (page != null) db().save("message", page.messages, true);
        back.onBack(page);
    }

    public interface IRefreshChannelMsg {
        void onRefreshChannelMsg(String channelID, byte channelType, String extra);
    }

    public interface IRefreshMsg {
        void onRefresh(WKMsg msg, boolean isEnd);
    }

    public interface INewMsgListener {
        void newMsg(List<WKMsg> msgs);
    }

    public interface ISyncChannelMsgListener {
        void syncChannelMsgs(String channelID, byte channelType, ISyncChannelMsgBack back);
    }
}
