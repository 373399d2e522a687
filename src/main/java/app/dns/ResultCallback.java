package app.dns;

/** A server reply: code 200 on success, else the server's code and message. */
public interface ResultCallback {
    void onResult(int code, String msg);
}
