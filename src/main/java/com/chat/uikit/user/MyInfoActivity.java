/*
 * Shows the user's sex and lets a dialog pick a new one, while a version request runs on open. The
 * chosen item's index goes to a CallbackAdapter, and setSex is the public entry that renders a sex
 * value. When the version reply's app_version differs from the installed versionName, updater
 * shows the update dialog. A failed request is ignored.
 */
package com.chat.uikit.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.R;

import app.util.CallbackAdapter;
import base.BaseActivity;
import request.RequestResultListener;
import user.UserService;
import user.WKBaseModelHolder;

/** My profile: the sex (tap to change it); opening it checks for a newer app version and offers it. */
public class MyInfoActivity extends BaseActivity implements RequestResultListener {

    private final CallbackAdapter updater = new CallbackAdapter(0);
    private TextView sexTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_info);
        sexTv = findViewById(R.id.sexTv);
        // which is the picked index in the sex array, passed on unchanged.
        sexTv.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(R.array.sex, (dialog, which) -> new CallbackAdapter(this, 1).onItemClick(which)).show());
        WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).appVersion(), this);
    }

    /** 1 = male, 0 = female. */
    public void setSex(int sex) {
        // Any value other than 1, not just 0, shows female.
        sexTv.setText(sex == 1 ? R.string.male : R.string.female);
    }

    @Override
    public void onSuccess(Object result) {
        AppVersion version = (AppVersion) result;
        try {
            // A plain string comparison, so any difference, lower or higher, shows the dialog.
            if (!version.app_version.equals(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                updater.showUpdateDialog(this, version);
            }
        } catch (PackageManager.NameNotFoundException cannotHappen) { // this app's own package
        }
    }

    @Override
    public void onFail(int code, String msg) { // no update offered
    }
}
