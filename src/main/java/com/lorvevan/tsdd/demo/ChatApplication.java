package com.lorvevan.tsdd.demo;

import android.app.Application;

import app.media.MediaPickCallback;
import app.sync.ContentSync;

import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import h5.FileUploader;
import h5.UploadPath;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

import request.RequestResultListener;
import user.UserService;
import user.WKBaseModelHolder;

/**
 * Opens the IM SDK's store, syncs robots, stickers and conversations; gives the SDK the IM address, an
 * attachment uploader and the chat server's messages and members.
 */
public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WKIM.getInstance().init(this);
        ContentSync.start();
        // The chat server's channel messages, group members and conversations; the start stores each
        // channel's latest message.
        WKIM.getInstance().getMsgManager().channelMsgProvider = (id, type, back) -> fetch(s -> s.syncChannelMsgs(id, type), back::onBack);
        WKIM.getInstance().getChannelMembersManager().membersProvider = (id, type, result) -> fetch(s -> s.groupMembers(id), list -> result.onResult(list != null ? list : new ArrayList<>()));
        WKIM.getInstance().getConversationManager().conversationProvider = back -> fetch(UserService::syncConversations, back::onBack);
        WKIM.getInstance().getConversationManager().syncConversations(chat -> {
        });
        // The IM address: settings, this machine by default.
        WKIM.getInstance().getConnectionManager().ipAndPortProvider = l -> l.onGetSocketIpAndPort(System.getProperty("im.host", "localhost"), Integer.getInteger("im.port", 5100));
        // A video goes up after its cover.
        WKIM.getInstance().getMsgManager().uploadAttachListener = (msg, listener) -> {
            if (!(msg.baseContentMsgModel instanceof WKVideoContent)) return;
            WKVideoContent video = (WKVideoContent) msg.baseContentMsgModel;
            String cover = video.coverLocalPath;
            FileUploader.instance.upload(UploadPath.of(msg.channelID, msg.channelType, cover), cover, "chat", -1, cover, new MediaPickCallback(video, msg, listener));
        };
    }

    /** Runs the chat server's call; answer gets its reply, or null when it fails. */
    private static <T> void fetch(Function<UserService, Single<T>> call, Consumer<T> answer) {
        WKBaseModelHolder.model.request(call.apply(WKBaseModel.createService(UserService.class)), new RequestResultListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                answer.accept((T) result);
            }

            @Override
            public void onFail(int code, String msg) {
                answer.accept(null);
            }
        });
    }
}
