package timeout;

/** A timeout, in ms. */
public class TimeoutPolicy {
    public final long ms;

    public TimeoutPolicy(long ms) {
        this.ms = ms;
    }
}
