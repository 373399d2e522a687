/*
 * Activity that shows the activity_placeholder layout and attaches an IndexedCallback as the
 * window-insets listener of its main view.
 */
package com.lorvevan.tsdd.demo;

import android.os.Bundle;
import android.view.View;

import androidx.activity.s_2;
import androidx.core.view.ViewCompat;

import base.BaseActivity;

import com.zt2t.ttzic2.R;

import common.IndexedCallback;

public class PlaceholderActivity extends BaseActivity {

    public static final int defaultFlags = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        s_2.a(this);
        setContentView(R.layout.activity_placeholder);
        // setContentView must run first, because before it findViewById would return null.
        View main = findViewById(R.id.main);
        IndexedCallback insetsListener = new IndexedCallback(8);
        ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);
    }
}
