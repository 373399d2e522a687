package top.zibin.luban.io;

/** App logic: a closure holder; callback is an errors.ErrorCallback. */
public class ErrorCallbackHolder {
    public Object callback;
}
