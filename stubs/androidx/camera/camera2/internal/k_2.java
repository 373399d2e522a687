// Stand-in: camera library's session-config update, resolved with null on the control's executor;
// also the flash check's characteristics provider.
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.j_2;
import androidx.concurrent.futures.h_2;

public class k_2 {
    private final o_2 control;

    public j_2 characteristics;

    public k_2(o_2 control) { this.control = control; }

    public k_2(j_2 characteristics) { this((o_2) null); this.characteristics = characteristics; }

    public void attach(h_2 completer) { control.executor.execute(() -> completer.a(null)); }
}
