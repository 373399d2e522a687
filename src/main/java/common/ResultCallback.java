package common;

import android.content.Context;
import android.widget.Toast;

import com.chat.base.entity.AppInfo;
import com.chat.uikit.user.UserDetailActivity;

import app.util.CallbackAdapter;
import appinfo.AppResultCallback;

/**
 * A reply callback whose kind picks its role; a failure (code != 200) shows msg: 6 on the user
 * detail screen whose CallbackAdapter is scope, 8 as a toast on the Context scope.
 */
public class ResultCallback implements AppResultCallback {
    private final Object scope;
    private final int kind;

    public ResultCallback(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        if (code == 200) return;
        if (kind == 6) ((UserDetailActivity) ((CallbackAdapter) scope).getScope()).showToast(msg);
        else Toast.makeText((Context) scope, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int code, String msg, AppInfo info) {
        onResult(code, msg);
    }
}
