package callback;

/** A screen action's status. */
public interface ActivityCallback {
    void onResult(int code, String msg);
}
