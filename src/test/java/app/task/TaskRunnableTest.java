/*
 * Robolectric tests cover chat UI and its supporting classes. They check the contact picker's
 * entries and check flags, a chat's history loaded from the local server, camera capture callbacks
 * and device errors, audio focus changes, a side sheet's settling with a font-failure callback,
 * the chat's bottom layout with unread highlighting, and the data-binding mappers of the UI kit
 * and the app. The shared got list gathers observations in order, so each test compares them in
 * one assertion. The chat field keeps the activity opened by openChat so that later steps can
 * scroll it and read its adapter.
 */
package app.task;

import android.app.Activity;
import android.content.*;
import android.media.AudioManager;
import android.view.*;

import androidx.camera.camera2.internal.*;
import androidx.camera.core.impl.*;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.DataBinderMapperImpl;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.*;
import com.google.android.exoplayer2.e0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.*;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

import font.FontCallback;

import model.ChatItem;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static app.friend.callback.FriendRequestTest.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    private final List<Object> got = new ArrayList<>();
    private ChatActivity chat;

    /**
     * Opens the picker with the given extras and waits until its adapter has rows. It then records
     * each entry as the channel ID, pinyin key, checked flag and checkable flag joined into one
     * string.
     */
    private void pick(Intent intent) throws InterruptedException {
        ChooseContactsActivity picker = Robolectric.buildActivity(ChooseContactsActivity.class, intent).setup().get();
        await(() -> !picker.adapter.b.isEmpty());
        for (FriendUIEntity f : picker.allList) got.add(f.channel.channelID + f.pying + f.check + f.isCanCheck);
    }

    @Test
    public void contactPickerList() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start(); // g1's members: u1, u2
        // Each entry is "id name" and the ID doubles as the username; u4's username is overwritten
        // below, and neither u4 nor fileHelper shows up in either list asserted below.
        for (String friend : "u1 Ann,fileHelper F,u2 3Lee,u3 张三,u4 Bob,u5 Carl".split(",")) {
            WKChannel channel = new WKChannel();
            channel.channelID = channel.username = friend.split(" ")[0];
            channel.channelName = friend.split(" ")[1];
            channel.channelType = 1;
            channel.follow = channel.status = 1;
            if (friend.startsWith("u4")) channel.username = "bob@delete";
            WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
        }
        pick(new Intent().putExtra("chooseType", 2).putExtra("excludeUids", "u1")
                .putStringArrayListExtra("selectedUids", new ArrayList<>(asList("u3"))));
        pick(new Intent().putExtra("chooseType", 1).putExtra("groupId", "g1"));
        // In the first pick, u3 comes checked from selectedUids and the excluded u1 is listed but
        // cannot be checked. A name starting with a digit gets the key "#", and 张三 becomes
        // ZHANGSAN. In the group pick for g1, the member u2 cannot be checked.
        assertEquals(asList("u5Carlfalsetrue", "u3ZHANGSANtruetrue", "u2#falsetrue", "u1Annfalsefalse",
                "u5Carlfalsetrue", "u3ZHANGSANfalsetrue", "u2#falsefalse"), got);
    }

    @Test
    public void chatShowsTheChannelsHistory() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start();
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("channelId", "u2")).setup().get();
        await(() -> !chat.chatAdapter.items.isEmpty());
        // Records each message's client number followed by its display text.
        for (ChatItem item : chat.chatAdapter.items) got.add(item.msg.clientMsgNO + item.msg.baseContentMsgModel.getDisplayContent());
        assertEquals(asList("m1[媒体]", "m2[媒体]", "m3[媒体]"), got);
        // All three messages display the same "[媒体]" text, but the second one's searchable word
        // still comes from its own content.
        assertEquals("Trip", chat.chatAdapter.items.get(1).msg.baseContentMsgModel.getSearchableWord());
    }

    @Test
    public void cameraCallbacksAndDeviceError() {
        // Running the executor inline makes callbacks fire before the next statement.
        o_2 camera = new o_2(Runnable::run);
        camera.captureCallbacks.put(new l_2() {
            public void a(int id) { got.add(id); }
        }, Runnable::run);
        // The registered callback receives 7, which becomes the first recorded value.
        camera.cancelCapture(7);
        s1_2 session = new s1_2();
        session.q = new ArrayList<>(asList(new i0_2(), new i0_2()));
        camera.sessions.add(session);
        // After error 4 the first item in the session's list is still open; after error 5 both
        // items are closed, which gives false and then true.
        camera.onDeviceError(4);
        got.add(session.q.get(0).closed);
        camera.onDeviceError(5);
        got.add(session.q.get(0).closed && session.q.get(1).closed);
        assertEquals(asList(7, false, true), got);
    }

    @Test
    public void audioFocusChanges() {
        e0_2 player = new e0_2();
        player.focus.request();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Trace of the five changes: -3 gives state 3 at volume 0.2; -2 gives state 2 with held
        // true; 1 gives state 1 at full volume; 5 leaves state 1 unchanged; -1 gives state 0 and
        // C1 false.
        for (int change : new int[] {-3, -2, 1, 5, -1}) {
            shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(change);
            // The looper is idled so that any handling posted by the listener runs before the
            // state is read.
            idleMainLooper();
            got.add(player.focus.state + " " + player.focus.volume + player.C1() + player.held);
        }
        assertEquals(asList("3 0.2truefalse", "2 1.0truetrue", "1 1.0truefalse", "1 1.0truefalse", "0 1.0falsefalse"), got);
    }

    @Test
    public void sideSheetSettlesAndFontFailureTold() {
        View sheet = new View(context);
        Robolectric.setupActivity(Activity.class).setContentView(sheet);
        SideSheetBehavior behavior = new SideSheetBehavior(sheet);
        // Right after setState(3) the state reads 5. Only after the main looper idles does it
        // reach 3, with the sheet visible.
        behavior.setState(3);
        new FontCallback() {
            public void onFontRetrievalFailed(int reason) { got.add(reason); }
        }.failAsync(-3);
        assertEquals(5, behavior.state);
        idleMainLooper();
        assertEquals(asList(3, View.VISIBLE, -3), asList(behavior.state, sheet.getVisibility(), got.get(0)));
    }

    /** g1's chat after 20 messages, scrolled up 350 px; its bottom layout. */
    private View openChat() {
        chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("channelId", "g1")).setup().get();
        receive(20);
        // After 20 incoming messages, scrolling up 350 px moves the list off its bottom, so the
        // bottom layout starts visible.
        chat.binding.recyclerView.scrollBy(0, -350);
        return chat.binding.inputPanel.bottomLayout;
    }

    /**
     * Builds n messages for g1 with empty content and delivers them as received. It then idles the
     * main looper for 100 ms so the adapter and the posted layout work catch up.
     */
    private void receive(int n) {
        List<WKMsg> msgs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            msgs.add(new WKMsg());
            msgs.get(i).channelID = "g1";
            msgs.get(i).baseContentMsgModel = new WKMessageContent();
        }
        WKIM.getInstance().getMsgManager().receiveMsgs(msgs);
        idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void bottomLayoutOnScrollJumpsAndHighlights() {
        View bottom = openChat();
        got.add(bottom.getVisibility());
        chat.binding.recyclerView.scrollBy(0, 1000);
        got.add(bottom.getVisibility());
        chat.binding.recyclerView.scrollBy(0, -350);
        receive(3);
        // Scrolling up, receiving 3 and scrolling back down leaves the layout visible, because the
        // new messages are still unread.
        chat.binding.recyclerView.scrollBy(0, 1000); // at the bottom, 3 unread
        got.add(bottom.getVisibility());
        bottom.performClick();
        bottom.performClick(); // none unread: nothing to highlight
        idleMainLooper();
        // The first click highlights index 20, the first of the three new messages (20 to 22), and
        // not 19 or 22; the second click has nothing to highlight.
        for (int i : new int[] {19, 20, 22}) got.add(chat.chatAdapter.items.get(i).highlighted);
        assertEquals(asList(View.VISIBLE, View.GONE, View.VISIBLE, false, true, false), got);
    }

    private View inflate() {
        return LayoutInflater.from(context).inflate(R.layout.act_chat_layout, null);
    }

    @Test
    public void bindsChatLayout() {
        openChat();
        // The binding stores itself on its root view under the dataBinding tag id.
        assertSame(chat.binding, chat.binding.getRoot().getTag(androidx.databinding.R.id.dataBinding));
        View view = inflate();
        // Clearing the progress view's id makes the required-view lookup fail with an NPE that
        // names the id.
        view.findViewById(R.id.progress).setId(0);
        assertEquals("Missing required view with ID: com.zt2t.ttzic2:id/progress", assertThrows(
                NullPointerException.class, () -> mapper.getDataBinder(null, view, R.layout.act_chat_layout)).getMessage());
        // A tag variant that the mapper does not know for act_pinned_list throws
        // IllegalArgumentException quoting the tag.
        view.setTag("layout/act_pinned_list_1");
        assertEquals("The tag for act_pinned_list is invalid. Received: layout/act_pinned_list_1", assertThrows(
                IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.act_pinned_list)).getMessage());
        // A layout with no mapping, item_key, returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.item_key));
        view.setTag(null);
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.act_chat_layout)).getMessage());
    }

    @Test
    public void uiKitLookups() {
        assertEquals(R.layout.act_pinned_list, mapper.getLayoutId("layout/act_pinned_list_0"));
        // A null tag and an unknown variant both map to 0, so their sum is 0.
        assertEquals(0, mapper.getLayoutId(null) + mapper.getLayoutId("layout/act_chat_layout_1"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        View[] roots = {inflate()};
        // The array overload returns null for the chat layout while the root is tagged; once the
        // tag is removed it throws.
        assertNull(mapper.getDataBinder(null, roots, R.layout.act_chat_layout));
        roots[0].setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, roots, R.layout.act_chat_layout));
    }

    @Test
    public void appMapperHandsOnToModules() {
        com.lorvevan.tsdd.demo.DataBinderMapperImpl app = new com.lorvevan.tsdd.demo.DataBinderMapperImpl();
        // Records the package of each dependency mapper the app mapper lists, in order.
        for (Object dependency : app.collectDependencies()) got.add(dependency.getClass().getPackage().getName());
        assertEquals("[androidx.databinding.library.baseAdapters, com.chat.velmetix, com.chat.uikit]", got.toString());
        assertEquals(0, app.getLayoutId(null));
        // The app mapper gives 0 for a null tag and null for the UI kit's chat layout.
        assertNull(app.getDataBinder(null, inflate(), R.layout.act_chat_layout));
    }
}
