package app.sync;

import com.chat.base.base.WKBaseModel;

import user.UserService;
import user.WKBaseModelHolder;

/** Syncs the robots (with menus) and the favourite stickers into the stores. */
public final class ContentSync {

    public static void start() {
        UserService service = WKBaseModel.createService(UserService.class);
        WKBaseModelHolder.model.request(service.syncRobots(), new RobotSyncCallback(17));
        WKBaseModelHolder.model.request(service.favoriteStickers(), new RobotSyncCallback(19));
    }
}
