package app.sync;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;
import com.chat.uikit.robot.entity.WKSyncRobotEntity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKRobot;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import user.WKBaseModelHolder;

/** Brings the robots newer than the stored ones (with their menus) and the favourite stickers into the stores. */
public final class ContentSync {

    public interface SyncService {
        @POST("robot/sync")
        Single<List<WKSyncRobotEntity>> syncRobots(@Body List<WKRobot> stored);

        @GET("sticker/user")
        Single<List<StickerEntity>> favoriteStickers();
    }

    public static void start() {
        SyncService service = WKBaseModel.createService(SyncService.class);
        List<WKRobot> stored = WKIM.getInstance().getDbHelper().query(WKRobot.class, "robot", null);
        WKBaseModelHolder.model.request(service.syncRobots(stored), new RobotSyncCallback(17));
        WKBaseModelHolder.model.request(service.favoriteStickers(), new RobotSyncCallback(19));
    }
}
