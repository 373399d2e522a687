package operation;

/** A request's (code, msg). */
public interface OperationCallback {
    void onResult(int code, String msg);
}
