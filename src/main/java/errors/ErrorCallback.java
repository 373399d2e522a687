package errors;

/** A request's (code, msg). */
public interface ErrorCallback {
    void onResult(int code, String msg);
}
