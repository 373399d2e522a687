package com.lorvevan.wukongim.entity;

import java.util.HashMap;

/** localExtra holds Integer flags such as be_blacklist. */
public class WKChannel {
    public String channelID;
    public byte channelType;
    public String username, channelName, channelRemark;
    public int follow, status;
    public HashMap<String, Object> localExtra;
}
