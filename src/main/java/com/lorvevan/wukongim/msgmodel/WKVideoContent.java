/*
 * A media body with two extra cover fields: coverLocalPath and cover.
 */
package com.lorvevan.wukongim.msgmodel;

public class WKVideoContent extends WKMediaMessageContent {
    public String coverLocalPath, cover;
}
