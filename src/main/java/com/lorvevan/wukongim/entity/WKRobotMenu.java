/*
 * One robot's menu entry, linked by robotID, which RobotManager stores.
 */
package com.lorvevan.wukongim.entity;

public class WKRobotMenu {
    public String robotID, cmd, type, remark;
    public String createdAT, updatedAT;
}
