/*
 * Exercises the IM singleton's managers under Robolectric. It covers storage keyed by channel,
 * member, robot and menu, and the listener lists each manager notifies. It also covers the
 * provider fields the tests replace with lambdas, and the sync the app start runs against the
 * in-memory chat server. Listeners append to got, so a single equality check verifies both what
 * was reported and in what order. The server URL is set once for the class, before Robolectric
 * starts the application for each test. The last test checks the audio item selector.
 */
package com.lorvevan.wukongim;

import android.database.DatabaseUtils;

import com.lorvevan.wukongim.entity.*;
import com.lorvevan.wukongim.manager.*;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;

import common.ItemGroup;

import java.util.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import selection.*;

import static app.friend.callback.FriendRequestTest.await;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WKIMTest {
    private final WKIM im = WKIM.getInstance();
    /**
     * A new list for every test, because JUnit makes a fresh instance for each test method.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * A member row of channel g1 with type 2, the type the member queries below use; deleted is
     * stored as isDeleted.
     */
    private static WKChannelMember member(String uid, int deleted) {
        WKChannelMember m = new WKChannelMember();
        m.channelID = "g1";
        m.channelType = 2;
        m.memberUID = uid;
        m.isDeleted = deleted;
        return m;
    }

    private static WKMsg msg(String no) {
        WKMsg m = new WKMsg();
        m.clientMsgNO = no;
        return m;
    }

    @BeforeClass
    public static void pointAtServer() throws Exception {
        WKBaseModel.baseUrl = ChatServer.start(); // before each test's app start
    }

    /**
     * Counts every row of a table in the database behind the IM's DB helper.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(im.getDbHelper().getReadableDatabase(), table);
    }

    @Test
    public void membersStoredByKey() {
        ChannelMembersManager mm = im.getChannelMembersManager();
        assertEquals(asList(), mm.getMembersId("g1", (byte) 2));
        // Records memberUID followed by the end flag, so A with false gives Afalse.
        mm.refreshListeners.add((m, end) -> got.add(m.memberUID + end));
        mm.save(member("A", 1));
        mm.membersProvider = (id, type, result) -> result.onResult(asList(member("A", 0), member("B", 1)));
        // The provider answers with A undeleted and B deleted. Afterwards only A's ID is listed,
        // so the later copy of A replaced the stored deleted one under the same channel and uid.
        mm.getRemoteMembers("g1", (byte) 2, got::addAll);
        assertEquals("Afalse", got.get(0));
        assertEquals(3, got.size());
        assertEquals(asList("A"), mm.getMembersId("g1", (byte) 2));
    }

    @Test
    public void channelsStoredByKey() {
        ChannelManager cm = im.getChannelManager();
        cm.refreshListeners.add((c, end) -> got.add(c.channelID + end));
        WKChannel c = new WKChannel();
        c.channelID = "u1";
        c.channelType = 1;
        c.follow = 1;
        c.localExtra = new HashMap<>(Collections.singletonMap("be_blacklist", 1));
        cm.saveOrUpdateChannel(c);
        // One save fires the refresh listeners once, with end true.
        assertEquals(asList("u1true"), got);
        assertEquals(1, cm.getChannel("u1", (byte) 1).localExtra.get("be_blacklist"));
        // Channels are keyed by ID and type together, so the same ID with type 2 is absent.
        assertNull(cm.getChannel("u1", (byte) 2));
        // c sets follow to 1 but leaves status at 0, so only the query whose last argument is 0
        // finds it.
        assertTrue(cm.getWithFollowAndStatus((byte) 1, 1, 1).isEmpty());
        assertEquals(c.channelID, cm.getWithFollowAndStatus((byte) 1, 1, 0).get(0).channelID);
    }

    @Test
    public void messages() throws Exception {
        MsgManager mm = im.getMsgManager();
        // The listener concatenates ID, type and extra: u_2001, 1 and x give u_20011x.
        mm.channelMsgListeners.add((id, type, extra) -> got.add(id + type + extra));
        mm.refreshMsgListeners.add((m, end) -> got.add(m.clientMsgNO + end));
        mm.newMsgListeners.add(got::add);
        mm.refreshChannelMsg("u_2001", (byte) 1, "x");
        mm.updateMsg(msg("m1"));
        List<WKMsg> list = asList(msg("m1"), msg("m2"));
        Thread t = new Thread(() -> mm.receiveMsgs(list));
        t.start();
        t.join();
        // The receiving thread has finished, yet there are only two entries. The new-message
        // listeners run through the main looper, and at idleMainLooper they append the whole list
        // as one element.
        assertEquals(2, got.size());
        ShadowLooper.idleMainLooper();
        assertEquals(asList("u_20011x", "m1true", list), got);
    }

    @Test
    public void startStoresEachConversationsLatestMessage() throws Exception {
        // Waits until the sync run at app start has stored messages from the in-memory chat
        // server.
        await(() -> rows("message") > 0);
        assertEquals("m3", im.getMsgManager().getChannelMsgs("u2", (byte) 1).get(0).clientMsgNO);
        // Two rows, because only each conversation's latest message is kept; for u2 that is m3.
        assertEquals(2, rows("message"));
    }

    @Test
    public void commandsRemindersAddress() {
        WKCMD cmd = new WKCMD();
        CMDManager cm = im.getCMDManager();
        cm.cmdListeners.add(c -> got.add(1));
        cm.cmdListeners.add(got::add);
        im.getReminderManager().reminderListeners.add(got::add);
        cm.handleCmd(cmd);
        im.getReminderManager().updateReminders(asList("r1"));
        im.getConnectionManager().ipAndPortProvider = l -> l.onGetSocketIpAndPort("127.0.0.1", 5100);
        im.getConnectionManager().getIpAndPort((ip, port) -> got.add(ip + port));
        // Both command listeners run in the order added, so one command yields 1 and then the
        // command object. The connection callback gets the provider's host and port, concatenated
        // as 127.0.0.15100.
        assertEquals(asList(1, cmd, asList("r1"), "127.0.0.15100"), got);
    }

    @Test
    public void conversationSync() {
        WKSyncChat chat = new WKSyncChat();
        chat.msgs = asList(msg("m1"), msg("m2"));
        ConversationManager cm = im.getConversationManager();
        // The provider answers with chat only while got is empty. The first sync appends chat, so
        // the second sync gets null, and the table holds only m1 and m2 from the first sync.
        cm.conversationProvider = back -> back.onBack(got.isEmpty() ? chat : null);
        cm.syncConversations(got::add);
        cm.syncConversations(got::add);
        assertEquals(asList(chat, null), got);
        assertEquals(2, rows("message"));
    }

    @Test
    public void robotsStoredByKey() {
        WKRobot r = new WKRobot();
        WKRobotMenu help = new WKRobotMenu(), start = new WKRobotMenu();
        r.robotID = help.robotID = start.robotID = "r1";
        help.cmd = "/help";
        start.cmd = "/start";
        im.getRobotManager().saveOrUpdateRobots(asList(r, r));
        im.getRobotManager().saveOrUpdateRobotMenus(asList(help, start, help));
        // Saving the same robot twice leaves one row, and the repeated /help menu collapses as
        // well, leaving /help and /start.
        assertEquals(1, rows("robot"));
        assertEquals(2, rows("robot_menu"));
    }

    @Test
    public void audioSelection() {
        ItemSelector selector = new ItemSelector(6);
        ItemGroup[] groups = {new ItemGroup(2, 6, 8), new ItemGroup(6, 2)};
        SelectionParameters params = new SelectionParameters();
        SelectionItem best = selector.selectAudio(groups, new int[][]{{4, 3, 4}, {4, 4}}, params, false);
        assertEquals(6, best.channelCount);
        assertEquals(0, best.track);
        // Dropping the last entry of each support row makes the selector index past the end of a
        // row and throw.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> selector.selectAudio(groups, new int[][]{{4, 4}, {4}}, params, false));
    }
}
