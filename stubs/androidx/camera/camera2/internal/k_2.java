// Stand-in: camera library's session-config update, resolved with null on the control's executor.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.h_2;

public class k_2 {
    private final o_2 control;

    public k_2(o_2 control) { this.control = control; }

    public void attach(h_2 completer) { control.executor.execute(() -> completer.a(null)); }
}
