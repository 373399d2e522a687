package com.chat.uikit.enity;

/** A user's membership of a group, as the server sends it with the user. */
public class GroupMember {
    public String uid, remark, name, group_no;
    public int is_deleted;
    public long version;
    public int role, status;
    public String invite_uid;
    public int robot;
    public long forbidden_expir_time;
    public String username, updated_at, created_at;
}
