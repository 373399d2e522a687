/*
 * Pairs a fixed IM message with a mutable highlighted flag that starts false.
 */
package model;

import com.lorvevan.wukongim.entity.WKMsg;

public class ChatItem {
    public final WKMsg msg;
    public boolean highlighted;

    public ChatItem(WKMsg msg) {
        this.msg = msg;
    }
}
