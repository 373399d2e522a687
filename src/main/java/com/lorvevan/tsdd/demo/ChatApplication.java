package com.lorvevan.tsdd.demo;

import android.app.Application;

import com.lorvevan.wukongim.WKIM;

/** Opens the IM SDK's store at start. */
public class ChatApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WKIM.getInstance().init(this);
    }
}
