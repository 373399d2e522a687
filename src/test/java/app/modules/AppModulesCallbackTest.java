package app.modules;

import android.content.Intent;
import android.os.Process;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.setting.AppModulesActivity;
import com.lorvevan.tsdd.demo.PlaceholderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppModulesCallbackTest {

    @Before
    public void pointAtServer() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start();
    }

    @Test
    public void screenListsTheServersModules() throws Exception {
        AppModulesActivity activity = Robolectric.setupActivity(AppModulesActivity.class);
        await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void failedListShowsTheServersMessage() throws Exception {
        WKBaseModel.baseUrl += "old/"; // a path the server does not serve
        Robolectric.setupActivity(AppModulesActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such endpoint", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyConfirmRestartsTheApp() {
        AppModulesActivity activity = Robolectric.setupActivity(AppModulesActivity.class);
        AppModulesCallback callback = new AppModulesCallback(activity);
        callback.onClick(0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        callback.onClick(1);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(0x14008000, restart.getFlags());
        assertEquals(PlaceholderActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
