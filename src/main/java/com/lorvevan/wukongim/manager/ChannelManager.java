/*
 * Reads and writes channels in the channel table. Filter values are passed as strings, with the
 * type byte converted by String.valueOf, so GROUP becomes "2". saveOrUpdateChannel writes one
 * channel and then queues a main-thread task. notifyChannel hands a channel to every refresh
 * listener, in order, on the calling thread.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelManager extends BaseManager {
    public final List<IRefreshChannel> refreshListeners = new ArrayList<>();

    public WKChannel getChannel(String channelID, byte channelType) {
        List<WKChannel> list = db().query(WKChannel.class, "channel", "channelID=? AND channelType=?", channelID, String.valueOf(channelType));
        // When several rows match, the first row returned is used; when none match, the result is
        // null.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<WKChannel> getWithFollowAndStatus(byte channelType, int follow, int status) {
        return db().query(WKChannel.class, "channel", "channelType=? AND follow=? AND status=?", String.valueOf(channelType), String.valueOf(follow), String.valueOf(status));
    }

    public void saveOrUpdateChannel(WKChannel channel) {
        db().save("channel", Collections.singletonList(channel), false);
        runOnMainThread(new ManagerMainThreadTask(this, 0, channel, true));
    }

    public static void notifyChannel(ChannelManager manager, WKChannel channel, boolean isEnd) {
        for (IRefreshChannel listener : manager.refreshListeners) listener.onRefreshChannel(channel, isEnd);
    }

    public interface IRefreshChannel {
        void onRefreshChannel(WKChannel channel, boolean isEnd);
    }
}
