/*
 * A future that forwards every call to the wrapped ListenableFuture. It can be built only through
 * of, because the constructor is private.
 */
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    private ChainedFuture(ListenableFuture<Object> future) { super(future); }

    public static ChainedFuture of(ListenableFuture<Object> future) { return new ChainedFuture(future); }
}
