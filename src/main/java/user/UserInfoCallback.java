package user;

import com.chat.uikit.enity.UserInfo;

/** A user-info request's reply; info is null on failure. */
public interface UserInfoCallback {
    void onUserInfo(int code, String msg, UserInfo info);
}
