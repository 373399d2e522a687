package update;

import android.app.Dialog;

import dialog.DialogHolder;

/** A skippable update: the dialog closes once the file is in. */
public class DefaultUpdateDialogController extends DialogHolder {
    @Override
    public void onDownloaded(Dialog dialog) {
        dialog.dismiss();
    }
}
