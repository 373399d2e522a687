/*
 * Callback for an upload's end, carrying a message on failure or on success.
 */
package upload;

public interface UploadListener {
    void onUploadFail(String msg);

    void onUploadSuccess(String msg);
}
