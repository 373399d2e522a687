/*
 * Runnable with two uses chosen by constructor. Kind 0 runs a WKConnection's scheduled task with a
 * timeout and executor; any other kind reports a first-frame-rendered event from a video
 * dispatcher's player.
 */
package com.lorvevan.wukongim.message;

import analytics.EventCollector;
import analytics.EventInfo;

import com.google.android.exoplayer2.e0_2;

import dispatch.IndexedEvent;

import events.FirstFrameRenderedEvent;

import java.util.concurrent.ExecutorService;

import playback.VideoEventDispatcher;

public final class ConnectionTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * In the video case this value is only passed to FirstFrameRenderedEvent.
     */
    public final long timeout;
    public final Object extra;

    public ConnectionTask(WKConnection wKConnection, long timeout, ExecutorService executorService) {
        this.kind = 0;
        this.owner = wKConnection;
        this.timeout = timeout;
        this.extra = executorService;
    }

    public ConnectionTask(VideoEventDispatcher player, Object extra, long timeout) {
        this.kind = 1;
        this.owner = player;
        this.extra = extra;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExecutorService executorService = (ExecutorService) extra;
                WKConnection.runScheduledTask((WKConnection) owner, timeout, executorService);
                return;
            default:
                VideoEventDispatcher holder = (VideoEventDispatcher) owner;
                e0_2 player = ((com.google.android.exoplayer2.b0_2) holder.listener).a;
                EventCollector eventCollector = player.r;
                EventInfo eventInfo = eventCollector.currentEventInfo();
                FirstFrameRenderedEvent event = new FirstFrameRenderedEvent(eventInfo, extra, timeout);
                // The event is sent with the collector's current event info before the player
                // check, so it goes out whether or not extra matches.
                eventCollector.sendEvent(eventInfo, 26, event);
                // This is a reference comparison: the follow-up IndexedEvent with code 13 is
                // posted only when extra is the very object held in P.
                if (player.P == extra) {
                    IndexedEvent task = new IndexedEvent(13);
                    player.l.e(26, task);
                    return;
                }

        }
    }
}
