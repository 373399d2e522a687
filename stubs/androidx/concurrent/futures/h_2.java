// Stand-in: concurrent-futures library's completer.
package androidx.concurrent.futures;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Sets only a value or an error, while the library's completer can also cancel.
 */
public final class h_2 {
    private final SettableFuture<Object> future;

    public h_2(SettableFuture<Object> future) { this.future = future; }

    public boolean a(Object value) { return future.set(value); }

    public boolean b(Throwable error) { return future.setException(error); }
}
