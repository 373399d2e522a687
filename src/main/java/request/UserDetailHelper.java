/*
 * Posts a user report to user/report through the shared WKBaseModel, passing the caller's callback
 * wrapped in a CallbackAdapter of kind 11.
 */
package request;

import com.chat.base.base.WKBaseModel;

import java.util.HashMap;
import java.util.Map;

import app.util.CallbackAdapter;
import common.ResultCallback;
import user.UserService;
import user.WKBaseModelHolder;

/** The user-detail actions: a report on a user (from a group when groupNo is set). */
public final class UserDetailHelper {
    public static final UserDetailHelper service = new UserDetailHelper();

    public void submit(String uid, String groupNo, int type, int reason, ResultCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("uid", uid);
        // The key is put even for a report outside a group; a HashMap accepts a null groupNo.
        body.put("group_no", groupNo);
        body.put("type", type);
        body.put("reason", reason);
        WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).report(body), new CallbackAdapter(callback, 11));
    }
}
