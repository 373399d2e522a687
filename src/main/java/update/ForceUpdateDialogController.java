package update;

import android.app.Dialog;

import dialog.DialogHolder;

/** A forced update: the dialog stays. */
public class ForceUpdateDialogController extends DialogHolder {
    @Override
    public void onDownloaded(Dialog dialog) {
    }
}
