/*
 * Wraps a friend's WKChannel with the row's check state, whether it may be checked (true by
 * default) and its pinyin.
 */
package com.chat.uikit.contacts;

import com.lorvevan.wukongim.entity.WKChannel;

public class FriendUIEntity {
    public final WKChannel channel;
    public boolean isCanCheck = true;
    public boolean check;
    public String pying; // the name's pinyin, "#" if none

    public FriendUIEntity(WKChannel channel) {
        this.channel = channel;
    }
}
