package dialog;

import android.app.Dialog;
import android.widget.ProgressBar;

/** An update dialog's controller: its progress bar, and what a finished download does. */
public abstract class DialogHolder {
    public ProgressBar progressBar;

    public abstract void onDownloaded(Dialog dialog);
}
