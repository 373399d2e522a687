/*
 * Robolectric tests of IM history sync, player event dispatch, camera control activation, socket
 * connect retry, the preview engine, picker results, video upload, file download and frame
 * settling. The test class itself is the player and preview listener, and every callback appends
 * to got, so each test checks the order and values of what arrived.
 */
package app.media;

import androidx.camera.camera2.internal.o_2;
import androidx.concurrent.futures.h_2;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.base.glide.ChooseResult;
import com.chat.base.views.swipeback.SwipeBackActivity;
import com.google.android.exoplayer2.*;
import com.google.common.util.concurrent.SettableFuture;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.*;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static app.friend.callback.FriendRequestTest.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerCameraPickerTest implements v1_2, OnPlayerListener {
    /**
     * A new test object per method means got starts empty in each test.
     */
    private final List<Object> got = new ArrayList<>();

    public void x() { got.add("x"); }
    public void z(boolean on) { got.add(on); }
    public void onPlayerError() { got.add("error"); }
    public void onPlayerReady(long duration) { got.add(duration); }
    public void onPlayerLoading() { got.add("loading"); }
    public void onPlayerEnd() { got.add("end"); }

    @Test
    public void historyResult() {
        var mm = WKIM.getInstance().getMsgManager();
        var page = new WKSyncChannelMsg();
        page.messages = asList();
        // The stubbed provider answers at once with an empty page, so the call completes
        // synchronously and reports true once.
        mm.channelMsgProvider = (id, type, back) -> back.onBack(page);
        mm.getOrSyncHistoryMessages("g1", (byte) 2, got::add);
        assertEquals(asList(true), got);
    }

    @Test
    public void skipSilenceChange() {
        var player = new e0_2();
        player.l.add(this);
        player.audio.skipSilenceEnabledChanged(true);
        // The same value is posted twice, yet only one true is recorded.
        player.audio.skipSilenceEnabledChanged(true);
        idleMainLooper();
        assertEquals(asList(true), got);
    }

    @Test
    public void cameraActivation() throws Exception {
        // Runnable::run as executor runs camera work inline, so results are visible right after
        // setActive.
        var state = new o_2(Runnable::run).interop;
        var update = SettableFuture.create();
        state.completer = new h_2(update);
        // With an update pending, activating completes the future with null; deactivating fails a
        // fresh one with the inactive-camera message.
        state.updatePending = true;
        state.setActive(true);
        assertNull(update.get());
        update = SettableFuture.create();
        state.completer = new h_2(update);
        state.setActive(false);
        assertEquals("The camera control has became inactive.", assertThrows(ExecutionException.class, update::get).getCause().getMessage());
    }

    @Test
    public void connectTimeout() throws Exception {
        // Binding port 0 and closing it yields a free port, so the first connect is refused.
        var free = new ServerSocket(0);
        free.close();
        System.setProperty("im.port", "" + free.getLocalPort());
        var conn = new WKConnection();
        conn.timeout = 200;
        conn.connect();
        await(conn.socket::isClosed);
        // A server on that port lets the retry connect; failedCount 1 shows one failed attempt
        // before it.
        try (var server = new ServerSocket(free.getLocalPort())) {
            await(() -> conn.socket.isConnected());
        }
        assertEquals(1, conn.failedCount);
    }

    @Test
    public void firstFrame() {
        var player = new e0_2();
        player.l.add(this);
        // Only s1 equals P, so it adds x after its frame record; s2 gets the frame record alone.
        player.P = "s1";
        player.r.listeners.add((info, output, time) -> got.add(output));
        player.video.renderedFirstFrame("s1");
        player.video.renderedFirstFrame("s2");
        idleMainLooper();
        assertEquals(asList("s1", "x", "s2"), got);
    }

    @Test
    public void previewPlayer() {
        // A 5000 ms media entry lets Robolectric's MediaPlayer prepare /v.mp4; /none has no entry
        // and fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        var engine = new rb.VideoPreviewEngine();
        engine.listeners.add(this);
        engine.startPlayer("/v.mp4");
        // Six seconds of looper time passes the 5 s end, so the ticker has run and been cleared.
        idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(engine.position > 0 && engine.progressTask == null);
        engine.startPlayer("/none");
        // Loading, ready with the 5000 ms duration and end for the first file, then loading and
        // error for the missing one.
        assertEquals(asList("loading", 5000L, "end", "loading", "error"), got);
    }

    private static LocalMedia media(String mime, String real, String cut, String sandbox) {
        LocalMedia m = new LocalMedia();
        m.mimeType = mime;
        m.realPath = real;
        m.cut = (m.cutPath = cut) != null;
        m.sandboxPath = sandbox;
        return m;
    }

    @Test
    public void pickerResult() {
        var activity = Robolectric.setupActivity(SwipeBackActivity.class);
        List<ChooseResult> chosen = new ArrayList<>();
        var picker = new b3.MediaChooser().choose(activity, chosen::addAll);
        shadowOf(activity.getContentResolver()).registerInputStream(android.net.Uri.parse("content://m/3.mp4"), new ByteArrayInputStream(new byte[3]));
        picker.deliver(new ArrayList<>(asList(media("image/jpeg", "/1", "/c/1.jpg", null), media("image/png", "/2", null, "/sb/2.png"), media("video/mp4", "content://m/3.mp4", "/c/3", null))));
        for (ChooseResult c : chosen) got.add(c.model + c.path);
        // A cut path wins over the sandbox path, and a content-URI video is copied into the cache
        // dir under its file name.
        assertEquals(asList("image/c/1.jpg", "image/sb/2.png", "video" + new File(activity.getCacheDir(), "3.mp4")), got);
        // An empty delivery adds no results but still sets the back-from-picker flag.
        n4.PickerState.instance.backFromPicker = false;
        picker.deliver(new ArrayList<>());
        assertTrue(n4.PickerState.instance.backFromPicker && chosen.size() == 3);
    }

    @Test
    public void videoUpload() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start();
        var video = new WKVideoContent();
        video.coverLocalPath = video.localPath = File.createTempFile("video", ".mp4").getPath();
        var msg = new WKMsg();
        msg.baseContentMsgModel = video;
        // Round 1 uploads with a real cover and gets true; round 2 points the cover at a missing
        // file and gets false. The listener records ok only for this same content object.
        for (int i = 1; i < 3; i++) {
            WKIM.getInstance().getMsgManager().uploadAttachListener.accept(msg, (ok, content) -> got.add(content == video ? ok : null));
            int n = i;
            // n copies i because the lambda needs an effectively final local.
            await(() -> got.size() == n);
            video.coverLocalPath = "/no/cover";
        }
        // Both names keep the temp file's .mp4 ending, as the server path ends with the local file
        // name.
        assertTrue(video.cover.endsWith(".mp4") && video.url.endsWith(".mp4"));
        assertEquals(asList(true, false), got);
    }

    @Test
    public void downloadFile() throws Exception {
        File file = File.createTempFile("download", null);
        // Deleted first so the next assertion shows the constructor creates the file; a missing
        // directory makes it throw FileNotFoundException.
        file.delete();
        new MediaPickCallback(file);
        assertTrue(file.exists());
        assertThrows(FileNotFoundException.class, () -> new MediaPickCallback(new File("/no/d")));
    }

    @Test
    public void settledFrames() {
        var camera = new o_2(null);
        var f = new o_2.Frame[5];
        // Only frame 4 reports AF scanning; afterwards 0 and 4 are closed while 1 stays open and
        // comes back from removeLastFrame.
        for (int i = 0; i < 5; i++) {
            f[i] = new o_2.Frame();
            if (i == 4) f[i].af = androidx.camera.core.impl.CameraCaptureMetaData$AfState.SCANNING;
            camera.frames.onCaptureFrame(f[i]);
        }
        assertTrue(f[0].closed && f[4].closed && !f[1].closed);
        assertSame(f[1], camera.frames.removeLastFrame());
    }
}
