package com.lorvevan.wukongim;

import android.content.Context;

/** The IM SDK's application context, set when the SDK is initialised. */
public class WKIMApplication {
    private static final WKIMApplication instance = new WKIMApplication();
    private Context context;

    public static WKIMApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
