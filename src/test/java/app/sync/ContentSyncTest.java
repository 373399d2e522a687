package app.sync;

import chatserver.ChatServer;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.lorvevan.wukongim.WKDBHelper;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import dns.HttpDns;
import event.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static app.friend.callback.FriendRequestTest.await;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContentSyncTest {

    /** The server is reached by its name, which only its own resolver (the HTTP client's DNS) knows. */
    @Test
    public void syncFillsRobotsMenusAndFavouriteStickers() throws Exception {
        String url = ChatServer.start();
        HttpDns.url = url + "resolve";
        WKBaseModel.baseUrl = url.replace("127.0.0.1", "chat.test");
        List<Object> events = new ArrayList<>();
        EventCenter.instance.addListener("wk_refresh_favorite_sticker", events::add);
        ContentSync.start();
        WKDBHelper db = WKIM.getInstance().getDbHelper();
        await(() -> events.size() == 1 && !db.query(WKRobot.class, "robot", null).isEmpty());

        WKRobot robot = db.query(WKRobot.class, "robot", null).get(0);
        assertEquals("r1 helper 2", robot.robotID + " " + robot.username + " " + robot.version);
        assertEquals("/help", db.query(WKRobotMenu.class, "robot_menu", "robotID=?", "r1").get(0).cmd);
        assertEquals(2, db.query(StickerEntity.class, "sticker", null).size());
    }
}
