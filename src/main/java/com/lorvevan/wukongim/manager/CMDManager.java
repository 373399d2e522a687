/*
 * handleCmd queues a command for the main thread through SyncCallbackRouter. dispatchCmd hands one
 * command to every registered listener, in registration order, on the calling thread.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKCMD;

import java.util.ArrayList;
import java.util.List;

public class CMDManager extends BaseManager {
    public final List<ICMDListener> cmdListeners = new ArrayList<>();

    public void handleCmd(WKCMD cmd) {
        runOnMainThread(new SyncCallbackRouter(1, this, cmd));
    }

    public static void dispatchCmd(CMDManager manager, WKCMD cmd) {
        for (ICMDListener listener : manager.cmdListeners) listener.onMsg(cmd);
    }

    public interface ICMDListener {
        void onMsg(WKCMD cmd);
    }
}
