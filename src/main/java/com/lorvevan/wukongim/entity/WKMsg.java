package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import java.util.HashMap;

public class WKMsg {
    public String clientMsgNO;
    public String channelID;
    public byte channelType;
    /** The message's place in its channel. */
    public long messageSeq;
    /** The body as sent, with its type: MsgManager turns it into baseContentMsgModel. */
    public HashMap<String, Object> payload;
    public WKMessageContent baseContentMsgModel;
}
