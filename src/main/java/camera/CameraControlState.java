/*
 * Keeps active and updatePending flags, the control and a completer; setActive wraps the change in
 * a StateChangeRunnable and hands it to the supplied executor.
 */
package camera;

import androidx.camera.camera2.internal.o_2;
import androidx.concurrent.futures.h_2;

import com.lorvevan.wukongim.manager.StateChangeRunnable;

import java.util.concurrent.Executor;

/** The camera control's interop state: a pending options update, and its completer. */
public final class CameraControlState {
    public boolean active, updatePending;
    public final o_2 control;
    public h_2 completer;
    public final Executor executor;

    public CameraControlState(o_2 control, Executor executor) {
        this.control = control;
        this.executor = executor;
    }

    /**
     * Returns before the runnable runs; its work happens on the executor.
     */
    public void setActive(boolean active) { executor.execute(new StateChangeRunnable(2, this, active)); }
}
