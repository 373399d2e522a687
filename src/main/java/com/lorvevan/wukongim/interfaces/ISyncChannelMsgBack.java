/*
 * Receives a synced channel page, which may be null.
 */
package com.lorvevan.wukongim.interfaces;

import com.lorvevan.wukongim.entity.WKSyncChannelMsg;

public interface ISyncChannelMsgBack {
    void onBack(WKSyncChannelMsg syncChannelMsg);
}
