package com.chat.uikit.robot.entity;

import java.util.List;

/** A robot as the server's robot sync gives it, with its menus. */
public class WKSyncRobotEntity {
    public String username, placeholder, robot_id, updated_at, created_at;
    public int inline_on, status;
    public long version;
    public List<WKSyncRobotMenu> menus;
}
