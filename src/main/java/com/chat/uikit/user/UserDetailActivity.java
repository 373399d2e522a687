/*
 * Shows a user's contact status at once from ChatHelper, then asks the server for the user's info
 * by uid and the optional groupNo and fills in the name in onUserInfo. The menu button offers a
 * single report item whose index goes to a CallbackAdapter.
 */
package com.chat.uikit.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.enity.UserInfo;

import app.dns.ChatHelper;
import app.util.CallbackAdapter;
import base.BaseActivity;
import user.UserInfoCallback;
import user.UserService;
import user.WKBaseModelHolder;

/** A user's profile (extras uid, groupNo: seen from that group), their contact status, and a menu to report them. */
public class UserDetailActivity extends BaseActivity implements UserInfoCallback {

    public String uid, groupNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_detail);
        uid = getIntent().getStringExtra("uid");
        groupNo = getIntent().getStringExtra("groupNo");
        // Checks deleted, then blacklisted, then unfollowed, and the first true one wins: a user
        // both blacklisted and unfollowed shows blacklisted, and a user matching none shows the
        // empty string.
        int status = ChatHelper.isDeleted(uid) ? R.string.deleted : ChatHelper.isBlacklisted(uid) ? R.string.blacklisted
                : ChatHelper.isUnfollowed(uid) ? R.string.unfollowed : R.string.empty;
        ((TextView) findViewById(R.id.statusTv)).setText(status);
        CallbackAdapter menu = new CallbackAdapter(this, 0);
        findViewById(R.id.menuBtn).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[] {getString(R.string.report)}, (dialog, which) -> menu.onItemClick(which)).show());
        // groupNo is null when the extra is absent and is sent as it is.
        WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).userInfo(uid, groupNo), new CallbackAdapter(this, 9));
    }

    @Override
    public void onUserInfo(int code, String msg, UserInfo info) {
        // A null info means no user came back, so the message is shown as a toast and nameTv keeps
        // its layout text.
        if (info == null) showToast(msg);
        else ((TextView) findViewById(R.id.nameTv)).setText(info.name);
    }
}
