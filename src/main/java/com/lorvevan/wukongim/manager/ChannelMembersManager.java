/*
 * Fetches, stores and reports channel members. getRemoteMembers asks the optional membersProvider,
 * wrapping the caller's callback in ChannelMemberListCallback. deliverMemberList writes a fetched
 * list to channel_member and then gives it to the caller. save writes one member and queues a
 * main-thread task. getMembersId collects member UIDs straight from the table.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IChannelMemberListResult;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelMembersManager extends BaseManager {
    public final List<IRefreshChannelMember> refreshListeners = new ArrayList<>();
    public IGetChannelMembers membersProvider;

    public void getRemoteMembers(String channelID, byte channelType, IGetChannelMemberListResult back) {
        // With no provider set, the request is dropped and back is never called.
        if (membersProvider != null) membersProvider.request(channelID, channelType, new ChannelMemberListCallback(this, back, channelID, channelType));
    }

    public static void deliverMemberList(ChannelMembersManager manager, IGetChannelMemberListResult result, String channelID, byte channelType, List list) {
        // The list is saved before result sees it, on this same thread. An empty list is saved and
        // delivered as it is.
        db().save("channel_member", list, false);
        result.onResult(list);
    }

    public static void notifyChannelMember(ChannelMembersManager manager, WKChannelMember member, boolean isEnd) {
        for (IRefreshChannelMember listener : manager.refreshListeners) listener.onRefreshChannelMember(member, isEnd);
    }

    /** Never null; deleted members left out. */
    public List<String> getMembersId(String channelID, byte channelType) {
        List<String> uids = new ArrayList<>();
        // Only isDeleted equal to 0 counts as present, so any other value, not just 1, is
        // excluded. UIDs keep the query's order.
        for (WKChannelMember member : db().query(WKChannelMember.class, "channel_member", "channelID=? AND channelType=? AND isDeleted=0", channelID, String.valueOf(channelType))) uids.add(member.memberUID);
        return uids;
    }

    public void save(WKChannelMember member) {
        db().save("channel_member", Collections.singletonList(member), false);
        runOnMainThread(new ManagerMainThreadTask(this, 1, member, false));
    }

    public interface IGetChannelMembers {
        void request(String channelID, byte channelType, IChannelMemberListResult result);
    }

    public interface IRefreshChannelMember {
        void onRefreshChannelMember(WKChannelMember member, boolean isEnd);
    }
}
