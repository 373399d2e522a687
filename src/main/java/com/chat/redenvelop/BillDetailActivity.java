/*
 * Shows one bill: the Record passed as the Serializable extra "bill" fills the title, time and
 * amount views of item_record.
 */
package com.chat.redenvelop;

import android.os.Bundle;
import android.widget.TextView;

import com.chat.redenvelop.model.BillMultiItem;

import app.sync.RobotSyncCallback;
import base.BaseActivity;

public class BillDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_record);
        // The caller must supply the extra; without it bill is null and the next line throws.
        BillMultiItem.Record bill = (BillMultiItem.Record) getIntent().getSerializableExtra("bill");
        ((TextView) findViewById(R.id.titleTv)).setText(bill.title);
        ((TextView) findViewById(R.id.timeTv)).setText(bill.time);
        ((TextView) findViewById(R.id.amountTv)).setText(RobotSyncCallback.format(bill.amount));
    }
}
