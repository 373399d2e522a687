package com.lorvevan.tsdd.demo;

import android.app.Application;

import app.media.MediaPickCallback;
import app.sync.ContentSync;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import h5.q_2;
import h5.r;

/** Opens the IM SDK's store, syncs robots and stickers; gives the SDK the IM address and an attachment uploader. */
public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WKIM.getInstance().init(this);
        ContentSync.start();
        // The IM address: settings, this machine by default.
        WKIM.getInstance().getConnectionManager().ipAndPortProvider = l -> l.onGetSocketIpAndPort(System.getProperty("im.host", "localhost"), Integer.getInteger("im.port", 5100));
        // A video goes up after its cover.
        WKIM.getInstance().getMsgManager().uploadAttachListener = (msg, listener) -> {
            if (!(msg.baseContentMsgModel instanceof WKVideoContent)) return;
            WKVideoContent video = (WKVideoContent) msg.baseContentMsgModel;
            String cover = video.coverLocalPath;
            q_2.a.f(r.e(msg.channelID, msg.channelType, cover), cover, "chat", -1, cover, new MediaPickCallback(video, msg, listener));
        };
    }
}
