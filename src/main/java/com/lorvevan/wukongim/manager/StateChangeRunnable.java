/*
 * Runnable that applies a boolean change to one of three targets chosen by kind. It reports a
 * history-message result, updates a player's stored flag, or switches a CameraControlState between
 * active and inactive. The work happens when run is called, on whatever thread executes it.
 */
package com.lorvevan.wukongim.manager;

import androidx.camera.camera2.internal.o_2;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.h_2;

import camera.CameraControlState;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.u_2;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;

import concurrent.FutureAdapter;

import futures.ChainedFuture;

import playback.AudioEventDispatcher;

import tasks.IndexedTask;

public final class StateChangeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateChangeRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MsgManager.notifyHistoryMsgResult((IGetOrSyncHistoryMsgBack) target, flag);
                return;
            case 1: {
                AudioEventDispatcher holder = (AudioEventDispatcher) target;
                e0_2 player = ((com.google.android.exoplayer2.b0_2) holder.listener).a;
                // Equal values are ignored, so repeating the same flag writes nothing and builds
                // no message.
                if (player.k0 != flag) {
                    player.k0 = flag;
                    u_2 message = new u_2(1, flag);
                    player.l.e(23, message);
                }
                return;
            }
            default: {
                CameraControlState holder = (CameraControlState) target;
                // Only a real change of state reaches either branch.
                if (holder.active != flag) {
                    holder.active = flag;
                    if (flag) {
                        // A change queued while inactive runs only on the switch to active, and
                        // updatePending is cleared so that it does not run again.
                        if (holder.updatePending) {
                            o_2 control = holder.control;
                            ChainedFuture.of(FutureAdapter.create(new androidx.camera.camera2.internal.k_2(control))).addListener(new IndexedTask(holder, 4), holder.executor);
                            holder.updatePending = false;
                        }
                    } else {
                        // On deactivation a waiting completer is handed this exception through b
                        // and then set to null, so a later deactivation does not reach it again.
                        CameraControl.OperationCanceledException exception = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        h_2 completer = holder.completer;
                        if (completer != null) {
                            completer.b(exception);
                            holder.completer = null;
                        }
                    }
                }
                return;
            }
        }
    }
}
