package app.user;

import com.chat.base.base.WKBaseModel;

import java.util.HashMap;
import java.util.Map;

import app.dns.ResultCallback;
import app.util.CallbackAdapter;
import user.UserService;
import user.WKBaseModelHolder;

/** The friend service. */
public final class UserServiceHolder {

    public static final UserServiceHolder instance = new UserServiceHolder();

    /** Sends a friend request; callback gets the reply's (status, msg) or the server's (code, msg), once, on main. */
    public void addFriend(String uid, String vercode, String remark, ResultCallback callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("uid", uid);
        request.put("vercode", vercode);
        request.put("remark", remark);
        WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).applyAddFriend(request),
                new CallbackAdapter(callback, 6));
    }
}
