/*
 * Sends the old and new passwords typed into two fields to the updatePwd service when sureBtn is
 * tapped. The reply goes to a CallbackAdapter that wraps another one bound to this activity.
 */
package com.chat.uikit.user;

import android.os.Bundle;
import android.widget.EditText;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.HashMap;
import java.util.Map;

import app.util.CallbackAdapter;
import base.BaseActivity;
import user.UserService;
import user.WKBaseModelHolder;

/** Changes the login password; once changed, signs out. */
public class UpdateLoginPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_pwd);
        EditText oldPwdEt = findViewById(R.id.oldPwdEt), newPwdEt = findViewById(R.id.newPwdEt);
        findViewById(R.id.sureBtn).setOnClickListener(v -> {
            // The keys password and new_password carry the old and the new text, sent as typed
            // with empty text included; each tap builds and sends a new request.
            Map<String, Object> passwords = new HashMap<>();
            passwords.put("password", oldPwdEt.getText().toString());
            passwords.put("new_password", newPwdEt.getText().toString());
            WKBaseModelHolder.model.request(WKBaseModel.createService(UserService.class).updatePwd(passwords),
                    new CallbackAdapter(new CallbackAdapter(this, 0), 14));
        });
    }
}
