package callback;

/** Marker of a result listener. */
public interface ResultCallback {
}
