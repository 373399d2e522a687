/*
 * Callback object shared by two managers. Built with a ChannelMembersManager, it forwards a member
 * list to deliverMemberList; built with a MsgManager, it forwards channel data to notifyChannelMsg
 * on the main thread.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.interfaces.IChannelMemberListResult;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;

import java.util.List;

public final class ChannelMemberListCallback implements IChannelMemberListResult, BaseManager.ICheckThreadBack {
    public final BaseManager owner;
    /**
     * Holds the IGetChannelMemberListResult or the extra string, depending on the constructor.
     * onResult and onMainThread cast it back, so each method only works on instances from its
     * matching constructor; otherwise a ClassCastException follows.
     */
    public final Object data;
    public final String channelId;
    public final byte channelType;

    public ChannelMemberListCallback(ChannelMembersManager channelMembersManager, IGetChannelMemberListResult result, String channelId, byte channelType) {
        this.owner = channelMembersManager;
        data = result;
        this.channelId = channelId;
        this.channelType = channelType;
    }

    public ChannelMemberListCallback(MsgManager msgManager, String channelId, byte channelType, String extra) {
        this.owner = msgManager;
        this.channelId = channelId;
        this.channelType = channelType;
        data = extra;
    }

    @Override
    public void onMainThread() {
        MsgManager.notifyChannelMsg((MsgManager) owner, channelId, channelType, (String) data);
    }

    @Override
    public void onResult(List list) {
        ChannelMembersManager.deliverMemberList(
                (ChannelMembersManager) owner,
                (IGetChannelMemberListResult) data,
                channelId,
                channelType,
                list);
    }
}
