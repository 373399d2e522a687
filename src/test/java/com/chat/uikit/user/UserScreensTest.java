/*
 * Robolectric tests cover user screens against a local chat server that is restarted before each
 * test. They check the profile screen's update dialog, its download and its sex picker, then a
 * password change with a wrong and then the right old password. They also check the user detail
 * screen's status, its stored group membership and its report menu, and that an image loader
 * writes the server's bytes into its disk cache. Menus are driven through pick, and results are
 * checked both on screen and in the server's recorded state (myInfo, reports).
 */
package com.chat.uikit.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import app.media.ImageDisplay;
import chatserver.ChatServer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.b_2;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void pointAtServer() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start();
    }

    /**
     * Clicks an item in the list of the most recently shown dialog, so it must come after the
     * click that opens the menu.
     */
    private static Dialog pick(int item) {
        Dialog menu = ShadowDialog.getLatestDialog();
        ((AlertDialog) menu).getListView().performItemClick(null, item, 0);
        return menu;
    }

    /** The update offered at start (320 px screen), downloaded; the sex menu (role 1, then ActionTask). */
    @Test
    public void myInfoDownloadsTheUpdateAndChangesSex() throws Exception {
        MyInfoActivity activity = Robolectric.setupActivity(MyInfoActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 256 is 0.8 of the 320 px screen width.
        assertEquals(256, dialog.getWindow().getAttributes().width);
        assertEquals("1.Fixcrash\n2.Fastersync", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        dialog.findViewById(R.id.sureBtn).performClick();
        await(() -> !dialog.isShowing());
        // The final progress equals the byte count, 150,000, which is also the length of the file
        // written to the files directory.
        assertEquals(150_000, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
        assertEquals(150_000, new File(activity.getFilesDir(), "update.apk").length());

        TextView sexTv = activity.findViewById(R.id.sexTv);
        sexTv.performClick();
        // Item 0 makes the server store sex "1", and the screen then shows it as "Male".
        pick(0);
        await(() -> sexTv.length() > 0);
        assertEquals("Male", sexTv.getText().toString());
        assertEquals("1", ChatServer.myInfo.get("sex").getAsString());
    }

    /** Role 14: a wrong password is shown; a changed one signs out. */
    @Test
    public void passwordChangeSignsOut() throws Exception {
        UpdateLoginPwdActivity activity = Robolectric.setupActivity(UpdateLoginPwdActivity.class);
        EditText oldPwd = activity.findViewById(R.id.oldPwdEt);
        ((EditText) activity.findViewById(R.id.newPwdEt)).setText("654321");
        oldPwd.setText("bad");
        activity.findViewById(R.id.sureBtn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        // The right old password, 123456, signs the user out, which starts an activity from the
        // application with the flags checked below.
        oldPwd.setText("123456");
        activity.findViewById(R.id.sureBtn).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(() -> app.peekNextStartedActivity() != null);
        assertEquals(0x10008000, app.getNextStartedActivity().getFlags());
    }

    private static UserDetailActivity detail(String uid, String groupNo) {
        Intent intent = new Intent().putExtra("uid", uid).putExtra("groupNo", groupNo);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    /** Contact status; role 9 saves the group membership; the menu reports (role 11), a failure shows. */
    @Test
    public void userDetailShowsStatusSavesMembershipAndReports() throws Exception {
        WKChannel bob = new WKChannel(); // follow 0
        bob.channelID = "u2";
        bob.channelType = 1;
        // Saved without setting follow, so the detail screen shows this contact as not a friend.
        WKIM.getInstance().getChannelManager().saveOrUpdateChannel(bob);
        UserDetailActivity activity = detail("u2", "g1");
        TextView name = activity.findViewById(R.id.nameTv);
        await(() -> name.length() > 0);
        assertEquals("Bob", name.getText().toString());
        assertEquals("Not a friend", ((TextView) activity.findViewById(R.id.statusTv)).getText().toString());
        // Opening the screen with groupNo g1 stores u2 locally as a member of g1.
        assertEquals(List.of("u2"), WKIM.getInstance().getChannelMembersManager().getMembersId("g1", (byte) 2));
        activity.findViewById(R.id.menuBtn).performClick();
        pick(0);
        await(() -> ChatServer.reports.size() == 1);
        com.google.gson.JsonObject sent = ChatServer.reports.get(0).getAsJsonObject();
        // The sent report carries both the uid and the group number.
        assertEquals("u2 g1", sent.get("uid").getAsString() + " " + sent.get("group_no").getAsString());

        UserDetailActivity stranger = detail("u9", null);
        // u9 has no profile on the server, which gives the first toast; reporting u9 then fails
        // with the server's "no such user".
        await(() -> ShadowToast.shownToastCount() == 1); // no profile
        stranger.findViewById(R.id.menuBtn).performClick();
        pick(0);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
    }

    /** The loader's source cache goes through CallbackAdapter's encoder: the served bytes land in a file. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loaderCachesTheSourceThroughTheEncoder() throws Exception {
        // Glide is torn down so the next get builds a new instance with the app's registry.
        Glide.tearDown();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(8, 8));
        // This path serves 150,000 bytes that are not an image, so decoding fails and is logged,
        // but by then the source bytes are already cached.
        new ImageDisplay().showSticker(view, ChatServer.start() + "file/preview?path=app-2.0.1.apk");
        File dir = Glide.getPhotoCacheDir(view.getContext());
        await(() -> !ShadowLog.getLogsForTag("GlideError").isEmpty());
        InputStream in = new ByteArrayInputStream(new byte[0]);
        // The encoder the registry picks for an InputStream is b_2 or a class nested in it.
        assertTrue(Glide.get(view.getContext()).getRegistry().getSourceEncoder(in).getClass().getName().startsWith(b_2.class.getName()));
        boolean cached = false;
        // A cache file 150,000 bytes long whose first byte is 0 matches the served payload.
        for (File f : dir.listFiles()) cached |= f.length() == 150_000 && Files.readAllBytes(f.toPath())[0] == 0;
        assertTrue(cached);
    }
}
