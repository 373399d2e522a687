/*
 * Completes the camera state's pending completer with null, if there is one, then clears it so it
 * is not completed twice.
 */
package tasks;

import camera.CameraControlState;

/** Kind 4: session updated, the options update completes. */
public final class IndexedTask implements Runnable {
    private final CameraControlState state;

    public IndexedTask(Object target, int kind) { state = (CameraControlState) target; }

    public void run() {
        if (state.completer != null) state.completer.a(null);
        state.completer = null;
    }
}
