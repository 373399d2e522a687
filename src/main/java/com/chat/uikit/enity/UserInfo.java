package com.chat.uikit.enity;

/** A user as the server sends it; vercode lets a friend request reach this user; group_member: asked from a group. */
public class UserInfo {
    public String uid;
    public String name;
    public String vercode;
    public GroupMember group_member;
}
