package listener;

import com.chat.redenvelop.model.UserInfo;

/** A wallet user-info request's reply; info is null on failure. */
public interface UserInfoResultCallback {
    void onUserInfo(int code, String msg, UserInfo info);
}
