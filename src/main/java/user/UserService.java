/*
 * Retrofit declarations of the chat server's endpoints for profile, password, reports, app
 * version, friends, search, robots, stickers, message and conversation sync, and group members;
 * each returns an RxJava Single that emits the parsed reply once or fails.
 */
package user;

import com.chat.base.entity.AppVersion;
import com.chat.base.entity.StickerEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.robot.entity.WKSyncRobotEntity;
import com.chat.uikit.search.SearchUserEntity;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;
import com.lorvevan.wukongim.entity.WKSyncChat;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/** The chat server's user API. */
public interface UserService {
    /**
     * Only the fields present in the map are sent; the CommonResponse status tells whether the
     * update worked.
     */
    @PUT("user/current")
    Single<CommonResponse> updateMyInfo(@Body Map<String, Object> fields);

    @PUT("user/updatepassword")
    Single<CommonResponse> updatePwd(@Body Map<String, Object> passwords);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null groupNo sends only uid.
     */
    @GET("user/info")
    Single<UserInfo> userInfo(@Query("uid") String uid, @Query("group_no") String groupNo);

    /**
     * Called by UserDetailHelper.submit with uid, group_no, type and reason.
     */
    @POST("user/report")
    Single<CommonResponse> report(@Body Map<String, Object> report);

    @GET("common/appversion")
    Single<AppVersion> appVersion();

    @POST("friend/apply")
    Single<CommonResponse> applyAddFriend(@Body Map<String, Object> request);

    @GET("user/search")
    Single<List<SearchUserEntity>> search(@Query("keyword") String keyword);

    @GET("robot/sync")
    Single<List<WKSyncRobotEntity>> syncRobots();

    @GET("sticker/user")
    Single<List<StickerEntity>> favoriteStickers();

    /**
     * channel_type goes out as its decimal value, e.g. 2.
     */
    @GET("message/channel/sync")
    Single<WKSyncChannelMsg> syncChannelMsgs(@Query("channel_id") String channelID, @Query("channel_type") byte channelType);

    @GET("group/members")
    Single<List<WKChannelMember>> groupMembers(@Query("group_no") String groupNo);

    @GET("conversation/sync")
    Single<WKSyncChat> syncConversations();
}
