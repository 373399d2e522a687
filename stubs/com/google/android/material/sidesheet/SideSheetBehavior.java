// Stand-in: material library's side-sheet behaviour: its sheet (p) settles to a state (3
// expanded, 5 hidden) after layout.
package com.google.android.material.sidesheet;

import android.view.View;

import app.task.TaskRunnable;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public final WeakReference<View> p;
    public int state = 5;

    public SideSheetBehavior(View sheet) {
        p = new WeakReference<>(sheet);
    }

    public void setState(int state) {
        View sheet = p.get();
        if (sheet != null) sheet.post(new TaskRunnable(this, state, 4));
    }

    public void A(View sheet, int state, boolean animate) {
        this.state = state;
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}
