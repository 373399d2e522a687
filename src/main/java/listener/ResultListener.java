package listener;

/** A request's (code, msg). */
public interface ResultListener {
    void onResult(int code, String msg);
}
