/*
 * Turns a resolver into a Guava ListenableFuture: a new SettableFuture is wrapped in h_2, attached
 * to the resolver and returned. It completes only when something sets it.
 */
package concurrent;

import androidx.camera.camera2.internal.k_2;
import androidx.concurrent.futures.h_2;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureAdapter {
    public static ListenableFuture<Object> create(k_2 resolver) {
        SettableFuture<Object> future = SettableFuture.create();
        resolver.attach(new h_2(future));
        return future;
    }
}
