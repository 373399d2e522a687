/*
 * Typed callback that receives members once ChannelMembersManager has stored them.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

public interface IGetChannelMemberListResult {
    void onResult(List<WKChannelMember> list);
}
