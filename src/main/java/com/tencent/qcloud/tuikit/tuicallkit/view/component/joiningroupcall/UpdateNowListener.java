/*
 * On click, disables the button, shows the holder's progress bar and starts a worker thread. The
 * worker streams the download in 8192-byte reads and sends every UI change back through a
 * main-thread Handler. An IOException re-enables the button and shows the exception text in a
 * toast. On success the button stays disabled.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.chat.base.entity.AppVersion;

import dialog.DialogHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * App logic: merged click listener whose kind picks its role; 2 (the one used) is the update
 * dialog's "Update": downloads the new version (b) into the app's files (update.apk), with
 * progress on the controller's (a) bar; then the controller decides about the dialog (c).
 */
public class UpdateNowListener implements View.OnClickListener {
    /**
     * The casts set the contract: a must be a DialogHolder, b an AppVersion, c a Dialog and d a
     * Context, or a ClassCastException is thrown.
     */
    private final Object a, b, c, d;

    public UpdateNowListener(int kind, Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onClick(View view) {
        DialogHolder holder = (DialogHolder) a;
        ProgressBar bar = holder.progressBar;
        Context context = (Context) d;
        // FileOutputStream truncates any earlier update.apk, so each download starts from an empty
        // file.
        File dest = new File(context.getFilesDir(), "update.apk");
        Handler main = new Handler(Looper.getMainLooper());
        view.setEnabled(false);
        bar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                URLConnection connection = new URL(((AppVersion) b).download_url).openConnection();
                // This is -1 when the server sends no length.
                int total = connection.getContentLength();
                main.post(() -> bar.setMax(total));
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        // progress is a fresh final copy the lambda can capture; reads of 8192 and
                        // then 4000 bytes post 8192, then 12192.
                        int progress = done += n;
                        main.post(() -> bar.setProgress(progress));
                    }
                }
                // Posted only after try-with-resources has closed both streams, so the file is
                // complete when onDownloaded runs.
                main.post(() -> holder.onDownloaded((Dialog) c));
            } catch (IOException e) {
                main.post(() -> {
                    view.setEnabled(true);
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }
}
