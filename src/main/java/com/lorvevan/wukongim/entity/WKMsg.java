package com.lorvevan.wukongim.entity;

import com.lorvevan.wukongim.msgmodel.WKMessageContent;

public class WKMsg {
    public String clientMsgNO;
    public String channelID;
    public byte channelType;
    public WKMessageContent baseContentMsgModel;
}
