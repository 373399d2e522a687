package com.lorvevan.wukongim.message;

import android.os.Handler;
import android.os.Looper;

import com.lorvevan.wukongim.WKIM;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;

/** The IM socket connection, to the address from ConnectionManager. */
public class WKConnection {
    public volatile Socket socket;
    public int failedCount;

    public void connect() {
        Socket s = socket = new Socket();
        WKIM.getInstance().getConnectionManager().getIpAndPort((ip, port) -> new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(ip, port));
            } catch (IOException ignored) {
            }
        }).start());
    }

    /** After timeout ms, a socket not connected is closed, counted as failed and retried in a second. */
    public static void runScheduledTask(WKConnection connection, long timeout, ExecutorService executor) {
        try {
            Thread.sleep(timeout);
            if (!connection.socket.isConnected()) {
                connection.socket.close();
                connection.failedCount++;
                new Handler(Looper.getMainLooper()).postDelayed(connection::connect, 1000);
            }
        } catch (InterruptedException | IOException ignored) {
        }
        executor.shutdown();
    }
}
