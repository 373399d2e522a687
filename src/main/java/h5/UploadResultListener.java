/*
 * Reports an upload's outcome: the stored file's URL on success, else an error message.
 */
package h5;

public interface UploadResultListener {
    void onSuccess(String url);

    void onError(String message);
}
