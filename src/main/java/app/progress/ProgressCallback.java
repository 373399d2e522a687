package app.progress;

/** The text confirmed in an input dialog. */
public interface ProgressCallback {
    void onResult(String text);
}
