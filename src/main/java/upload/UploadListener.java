package upload;

/** Result of a log upload. */
public interface UploadListener {
    void onUploadFail(String msg);

    void onUploadSuccess(String msg);
}
