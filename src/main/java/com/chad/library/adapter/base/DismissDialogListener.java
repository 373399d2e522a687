package com.chad.library.adapter.base;

import android.app.AlertDialog;
import android.view.View;

/** App logic: merged click listener whose kind picks its role; 7 (the one used) closes the update dialog b. */
public class DismissDialogListener implements View.OnClickListener {
    private final Object b;

    public DismissDialogListener(int kind, Object a, Object b) {
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        ((AlertDialog) b).dismiss();
    }
}
