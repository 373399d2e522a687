package appinfo;

import com.chat.base.entity.AppInfo;

/** An app-info request's reply; info is null on failure. */
public interface AppResultCallback {
    void onResult(int code, String msg);

    void onComplete(int code, String msg, AppInfo info);
}
