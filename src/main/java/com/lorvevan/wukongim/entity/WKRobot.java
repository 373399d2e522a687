/*
 * Plain robot record, which RobotManager writes in bulk to the robot table.
 */
package com.lorvevan.wukongim.entity;

public class WKRobot {
    public String robotID, username, placeholder;
    public int inlineOn, status;
    public long version;
    public String createdAT, updatedAT;
}
