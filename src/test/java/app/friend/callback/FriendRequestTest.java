/*
 * Robolectric tests that drive the add-friend flow of the user search screens against a local
 * ChatServer: wait for results, press a row's add button, type a note into the dialog and confirm.
 * The await helper here is also used by the media tests.
 */
package app.friend.callback;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Before
    public void pointAtServer() throws Exception {
        // Runs before each test so each screen's requests go to the local server.
        WKBaseModel.baseUrl = ChatServer.start();
    }

    /** Runs the main looper (replies, frames) until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds: each advances the looper clock 20 ms and sleeps 10 ms of real time so
        // server replies can arrive; if done never holds it returns without failing.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    @Test
    public void searchScreenSendsTheRequest() throws Exception {
        sendFromRow(Robolectric.setupActivity(SearchUserActivity.class), 0);
    }

    @Test
    public void addFriendsScreenSendsTheRequest() throws Exception {
        // Passing AddFriendsActivity to the helper requires it to be a SearchUserActivity subtype.
        sendFromRow(Robolectric.setupActivity(AddFriendsActivity.class), 1);
    }

    /** A stale code shows the server's message; the search's code marks the row as sent. */
    private static void sendFromRow(SearchUserActivity activity, int position) throws Exception {
        await(() -> !activity.adapter.b.isEmpty());
        SearchUserEntity entity = (SearchUserEntity) activity.adapter.b.get(position);
        String code = entity.data.vercode;
        // A stale code makes the first request fail; the real one is kept for the retry.
        entity.data.vercode = "stale";
        confirm(activity, position);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid verification code", ShadowToast.getTextOfLatestToast());
        // Status 0 shows the rejected request left the row unmarked.
        assertEquals(0, entity.status);

        entity.data.vercode = code;
        confirm(activity, position);
        await(() -> row(activity, position).findViewById(R.id.statusTv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(activity, position).findViewById(R.id.addBtn).getVisibility());
    }

    private static View row(SearchUserActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so position must
        // be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(SearchUserActivity activity, int position) {
        row(activity, position).findViewById(R.id.addBtn).performClick();
        // The dialog is read right after the click, so the button must open it synchronously.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("Hi");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
