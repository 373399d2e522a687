package com.chat.uikit.robot.entity;

import java.util.List;

/** A robot from the robot sync, with its menus. */
public class WKSyncRobotEntity {
    public String username, placeholder, robot_id, updated_at, created_at;
    public int inline_on, status;
    public long version;
    public List<Menu> menus;

    public static class Menu {
        public String cmd, type, remark, robot_id, created_at, updated_at;
    }
}
