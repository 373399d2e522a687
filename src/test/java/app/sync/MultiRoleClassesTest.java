/*
 * Robolectric tests exercise app classes against a local chat server and shadowed Android
 * services. They cover content sync reached through a resolver-backed DNS, parsing of JSON DNS
 * answers with TTL bounds, camcorder-profile and media-metadata lookups, and log output from
 * upload and installer callbacks. They also cover enum lookups by number, a blur view's overlay
 * fallback, and image loading for stickers and a zoomable viewer. Each test builds its own inputs,
 * and only the sync and image tests wait on background work through await.
 */
package app.sync;

import android.graphics.*;
import android.media.*;
import android.view.*;
import android.widget.*;

import app.dns.ChatHelper;
import app.media.ImageDisplay;
import app.media.PhotoLoader;
import chatserver.ChatServer;
import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.chat.base.views.blurview.ShapeBlurView;
import com.lorvevan.wukongim.WKDBHelper;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.*;
import com.lxj.xpopup.photoview.PhotoView;

import dns.*;
import event.EventCenter;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleClassesTest {

    /** Reaches the server by a name only its resolver knows, through the HTTP client's DNS. */
    @Test
    public void syncFillsRobotsMenusAndFavouriteStickers() throws Exception {
        String url = ChatServer.start();
        // HttpDns asks this resolver path, and the base URL below uses the name chat.test, which
        // only this resolver answers, so the sync can reach the server only through the client's
        // DNS.
        HttpDns.url = url + "resolve";
        WKBaseModel.baseUrl = url.replace("127.0.0.1", "chat.test");
        List<Object> refreshed = new ArrayList<>();
        // Every refresh event is collected; the wait below needs exactly one event and stored
        // robots, so both parts of the sync must have finished.
        EventCenter.instance.addListener("wk_refresh_favorite_sticker", refreshed::add);
        ContentSync.start();
        WKDBHelper db = WKIM.getInstance().getDbHelper();
        await(() -> refreshed.size() == 1 && !db.query(WKRobot.class, "robot", null).isEmpty());
        assertEquals("helper", db.query(WKRobot.class, "robot", "robotID=?", "r1").get(0).username);
        assertEquals("/help", db.query(WKRobotMenu.class, "robot_menu", "robotID=?", "r1").get(0).cmd);
        // The server's reply yields two favourite stickers in the sticker table.
        assertEquals(2, db.query(StickerEntity.class, "sticker", null).size());
    }

    /**
     * Renders the IPv6 flag followed by ip/overTime for each entry, so one string comparison
     * checks order, addresses and TTLs together.
     */
    private static String show(DNSData data) {
        String s = "" + data.isIpv6;
        for (DNS dns : data.dns) s += " " + dns.ip + "/" + dns.overTime;
        return s;
    }

    /** Settings 600 / 60 / 300. */
    @Test
    public void dnsAnswerKeepsTheTypeAskedWithinTtlBounds() throws Exception {
        String answer = "{Status:0,Answer:[{type:5,data:c},{type:1,TTL:30,data:A},{type:1,TTL:3600,data:B}]}";
        // The type 5 record is skipped. TTL 30 is raised to the 60 floor and 3600 is cut to the
        // 600 ceiling, giving "false A/60 B/600".
        assertEquals("false A/60 B/600", show(ChatHelper.getAnswers(answer, "1")));
        // No record matches type 28, so the result is a single entry with no address, the 300
        // default and the flag true.
        assertEquals("true null/300", show(ChatHelper.getAnswers(answer, "28")));
        // A non-zero Status with only Authority records still gives two address-less entries, one
        // per record, with TTLs of 300 and 60.
        assertEquals("true null/300 null/60", show(ChatHelper.getAnswers("{Status:3,Authority:[{type:6,TTL:900},{type:2}]}", "1")));
        // An empty body yields null instead of throwing, while the truncated "{" below does throw
        // JSONException.
        assertNull(ChatHelper.getAnswers("", "1"));
        assertThrows(JSONException.class, () -> ChatHelper.getAnswers("{", "1"));
    }

    @Test
    public void camcorderProfileAndVideoSourceFromTheDevice() throws Exception {
        // This registers a 1920x1080 profile for camera 0, quality 6, in the shadow so that the
        // device lookups below find it.
        ShadowCamcorderProfile.addProfile(0, 6, ShadowCamcorderProfile.createProfile(0, 6, 2, 2, 0, 30, 1920, 1080, 3, 0, 0, 2));
        ChatHelper helper = new ChatHelper(0);
        assertTrue(helper.m(0, 6));
        assertEquals(1080, helper.b(0, 6).videoFrameHeight);
        DataSource source = DataSource.toDataSource(new e0_2(ByteBuffer.allocate(0)));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        helper.q(retriever, ByteBuffer.allocate(8));
        assertEquals("1280", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        // Passing a String where the ByteBuffer went fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> helper.q(retriever, "x"));
    }

    @Test
    public void uploadAndInstallerResultsAreLogged() {
        new ChatHelper(0).onUploadFail("timeout");
        assertEquals("onSuccess: 日志上报失败:timeout", ShadowLog.getLogsForTag("Logan").get(0).msg);
        RobotSyncCallback installer = new RobotSyncCallback(0);
        installer.h(1, null);
        installer.h(7, new IOException());
        installer.h(9, null);
        installer.C();
        String logs = ""; // type (3 debug, 6 error), message, thrown
        // Each log entry is folded into one string of level, message and throwable, so the
        // assertion checks order and severity in one go.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ProfileInstaller")) logs += log.type + log.msg + log.throwable + ",";
        assertEquals("3RESULT_INSTALL_SUCCESSnull,6RESULT_IO_EXCEPTIONjava.io.IOException,3null,3DIAGNOSTIC_PROFILE_IS_COMPRESSEDnull,", logs);
    }

    @Test
    public void enumsByNumberAndSqlTypesByName() {
        assertEquals(ProtoBuf.Modality.ABSTRACT, new ChatHelper(0).n(2));
        assertEquals(ProtoBuf.Visibility.PRIVATE_TO_THIS, new RobotSyncCallback(0).n(4));
        Map<Object, Object> types = new HashMap<>();
        // apply_2 fills the given map with keys for the three java.sql types and returns null.
        assertNull(new RobotSyncCallback(0).apply_2(types));
        assertEquals(Set.of("java.sql.Time", "java.sql.Date", "java.sql.Timestamp"), types.keySet());
    }

    /** Its processor cannot blur, so the overlay shows (a blurred empty bitmap is clear). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurViewFallsBackToTheOverlay() {
        ShapeBlurView view = new ShapeBlurView(RuntimeEnvironment.getApplication(), null);
        // Native graphics mode makes draw really rasterise into the 4x4 bitmap; an interior pixel
        // is then sampled for the overlay's alpha.
        view.layout(0, 0, 4, 4);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(0xCC, Color.alpha(bitmap.getPixel(1, 1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedStickerLoadIsLogged() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Fixed 8x8 layout params give the view a size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        // "u" cannot be loaded as an image, so the request fails and the error is logged under
        // GlideError.
        new ImageDisplay().showSticker(view, "u");
        await(() -> !ShadowLog.getLogsForTag("GlideError").isEmpty());
        String msg = ShadowLog.getLogsForTag("GlideError").get(0).msg;
        assertTrue(msg, msg.startsWith("showSticker 图片加载失败: u, 错误信息: Failed to load resource"));
    }

    /** The original is shown at twice the screen's size (1080 x 2400 px), zoomable. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void viewerShowsTheDownloadedOriginal() throws Exception {
        PhotoView view = new PhotoView(RuntimeEnvironment.getApplication());
        ProgressBar bar = new ProgressBar(view.getContext());
        // The first load uses a file that does not exist: the bar is still hidden and no drawable
        // is set.
        new PhotoLoader().loadImage(new File("missing.png"), view, bar);
        await(() -> bar.getVisibility() == View.GONE);
        assertNull(view.getDrawable());
        File png = new File(view.getContext().getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The flag is cleared first, so the true value read later proves that the successful load
        // turned zoom on.
        view.zoomable = false;
        new PhotoLoader().loadImage(png, view, bar);
        await(() -> view.getDrawable() != null);
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(view.zoomable);
        // 2160 is twice the screen width of 1080 px (360 dp at xxhdpi, which is 3x), so the 8 px
        // PNG is scaled up to it.
        assertEquals(2160, view.getDrawable().getIntrinsicWidth());
    }
}
