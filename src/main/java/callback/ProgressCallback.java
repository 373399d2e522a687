package callback;

/** A confirm dialog's buttons. */
public interface ProgressCallback {
    void onConfirm();

    void onCancel();
}
