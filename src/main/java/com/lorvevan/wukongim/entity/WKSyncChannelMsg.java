/*
 * One synced page of channel messages; MsgManager stores the page when it is non-null.
 */
package com.lorvevan.wukongim.entity;

import java.util.List;

public class WKSyncChannelMsg {
    public List<WKMsg> messages;
}
