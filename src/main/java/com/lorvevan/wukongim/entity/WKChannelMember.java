/*
 * Plain record of one channel member, tied to its channel by channelID and channelType, and stored
 * in the channel_member table.
 */
package com.lorvevan.wukongim.entity;

public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID, memberName, memberRemark, memberInviteUID;
    public int role, status, isDeleted, robot;
    public long version, forbiddenExpirationTime;
    public String createdAt, updatedAt;
}
