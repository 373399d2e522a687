package pool;

import java.util.concurrent.*;

/** A fixed pool of worker threads. */
public class ExecutorPool extends ThreadPoolExecutor {
    public ExecutorPool(int size) {
        super(size, size, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
