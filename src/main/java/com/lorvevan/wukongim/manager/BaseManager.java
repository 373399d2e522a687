/*
 * Shared base of the managers. db() reaches the database helper of the WKIM singleton.
 * runOnMainThread runs the callback at once when the caller is already on the main looper, and
 * otherwise posts it there to run later.
 */
package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

import com.lorvevan.wukongim.WKDBHelper;
import com.lorvevan.wukongim.WKIM;

public class BaseManager {

    static WKDBHelper db() {
        return WKIM.getInstance().getDbHelper();
    }

    public void runOnMainThread(ICheckThreadBack back) {
        if (Looper.myLooper() == Looper.getMainLooper()) back.onMainThread();
        else new Handler(Looper.getMainLooper()).post(back::onMainThread);
    }

    public interface ICheckThreadBack {
        void onMainThread();
    }
}
