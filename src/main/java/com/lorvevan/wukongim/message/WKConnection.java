/*
 * connect installs a fresh socket, then connects it on a new thread once ConnectionManager
 * supplies an address. It also gives a ConnectionTask, along with the timeout and the executor, to
 * a new single-thread executor.
 */
package com.lorvevan.wukongim.message;

import android.os.Handler;
import android.os.Looper;

import com.lorvevan.wukongim.WKIM;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The IM socket connection, to the address from ConnectionManager. */
public class WKConnection {
    /**
     * Volatile, so a check on another thread sees the socket that connect installed most recently.
     */
    public volatile Socket socket;
    public int failedCount;
    /** ms */
    public long timeout = 10000;

    public void connect() {
        // The local s keeps the connect thread on this attempt's socket even after a retry
        // replaces the field.
        Socket s = socket = new Socket();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        WKIM.getInstance().getConnectionManager().getIpAndPort((ip, port) -> new Thread(() -> {
            try {
                // No connect timeout is passed and failures are swallowed, so only the later
                // isConnected check notices them.
                s.connect(new InetSocketAddress(ip, port));
            } catch (IOException ignored) {
            }
        }).start());
        executor.execute(new ConnectionTask(this, timeout, executor));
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
