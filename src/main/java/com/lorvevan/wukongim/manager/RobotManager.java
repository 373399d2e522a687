/*
 * Writes robots and robot menus to their own tables, robot and robot_menu, without telling any
 * listener.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import java.util.List;

public class RobotManager extends BaseManager {

    public void saveOrUpdateRobots(List<WKRobot> list) {
        db().save("robot", list, false);
    }

    public void saveOrUpdateRobotMenus(List<WKRobotMenu> list) {
        db().save("robot_menu", list, false);
    }
}
