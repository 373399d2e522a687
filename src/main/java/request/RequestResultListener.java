package request;

/** Listener of WKBaseModel.request: one of the two is called, on the main thread. */
public interface RequestResultListener {
    void onSuccess(Object result);

    void onFail(int code, String msg);
}
