/*
 * Robolectric tests drive the app-modules settings screen against a local chat server, whose URL
 * becomes the base URL for model requests before each test. They check that the list fills with
 * the server's three modules. They check that a failed request toasts the server's message or,
 * when there is none, the exception's text. They also check that ticking a module's checkbox opens
 * a confirm dialog, and that only its positive button starts a new activity and kills the process.
 */
package app.modules;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.setting.AppModulesActivity;
import com.lorvevan.tsdd.demo.PlaceholderActivity;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import user.WKBaseModelHolder;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppModulesCallbackTest {

    @Before
    public void pointAtServer() throws Exception {
        // This runs before every test, so each test starts from the root URL; the test that
        // appends a path depends on this reset.
        WKBaseModel.baseUrl = ChatServer.start();
    }

    @Test
    public void screenListsTheServersModules() throws Exception {
        AppModulesActivity activity = Robolectric.setupActivity(AppModulesActivity.class);
        // The list arrives asynchronously from the server, so await polls until the adapter has
        // rows before the count is checked.
        await(() -> activity.adapter.getItemCount() > 0);
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void failedListShowsTheServersMessage() throws Exception {
        // Appending a segment sends the list request to an unknown path, so the server answers
        // with an error body that carries a message.
        WKBaseModel.baseUrl += "old/"; // a path the server does not serve
        Robolectric.setupActivity(AppModulesActivity.class);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("no such endpoint", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failureWithoutMessageShowsTheException() throws Exception {
        // This hands an error Single straight to the shared model, with no server involved, so the
        // failure has no server message. The toast then falls back to the exception's text, which
        // is "java.io.IOException" for an IOException without a message.
        WKBaseModelHolder.model.request(Single.error(new IOException()), Robolectric.setupActivity(AppModulesActivity.class));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("java.io.IOException", ShadowToast.getTextOfLatestToast());
    }

    /** A toggle asks first; only its confirm (CallbackAdapter.onConfirm) restarts the app. */
    @Test
    public void toggleRestartsTheAppOnlyOnConfirm() throws Exception {
        AppModulesActivity activity = Robolectric.setupActivity(AppModulesActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        // Negative is clicked before positive, so the single started activity found below can only
        // have come from the confirm.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            list.getChildAt(0).findViewById(R.id.checkbox).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Idling lets the dialog's posted callbacks run before the next checkbox click.
            ShadowLooper.idleMainLooper();
        }
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(0x14008000, restart.getFlags());
        assertEquals(PlaceholderActivity.class.getName(), restart.getComponent().getClassName());
        // A second lookup returning null shows that the cancel started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
