/*
 * Receives whether a history sync returned a page at all.
 */
package com.lorvevan.wukongim.interfaces;

public interface IGetOrSyncHistoryMsgBack {
    void onResult(boolean result);
}
