package com.chat.uikit.robot.entity;

/** A synced robot's menu command. */
public class WKSyncRobotMenu {
    public String cmd, type, remark, robot_id, created_at, updated_at;
}
