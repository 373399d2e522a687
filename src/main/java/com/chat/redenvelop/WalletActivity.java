/*
 * Sets up amount entry on the wallet screen: each number-pad press edits the input TextView's text
 * directly.
 */
package com.chat.redenvelop;

import android.os.Bundle;
import android.widget.TextView;

import com.chat.redenvelop.view.NumberKeyboard;

import app.sync.RobotSyncCallback;
import base.BaseActivity;

/** An amount typed on the number pad; the bills and red envelopes received. */
public class WalletActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);
        RobotSyncCallback.getInstance(); // amounts with two decimals
        TextView amount = findViewById(R.id.inputTv);
        NumberKeyboard keyboard = findViewById(R.id.keyboard);
        // Split on spaces into twelve labels; del is the only one treated as a command.
        keyboard.setKeyboardKeys("1 2 3 4 5 6 7 8 9 . 0 del".split(" "));
        keyboard.setOnClickKeyboardListener(key -> {
            CharSequence text = amount.getText();
            // Other keys append as typed; del on "12" leaves "1", and on empty text does nothing,
            // avoiding subSequence(0, -1).
            if (!key.equals("del")) amount.append(key);
            else if (text.length() > 0) amount.setText(text.subSequence(0, text.length() - 1));
        });
    }
}
