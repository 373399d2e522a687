/*
 * Holds a command as two public strings, cmd and param.
 */
package com.lorvevan.wukongim.entity;

public class WKCMD {
    public String cmd, param;
}
