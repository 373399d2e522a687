// Stand-in: camera library's camera2 control (a device): its executor, interop state and
// zero-shutter-lag ring buffer, sessions and capture callbacks; a Frame has exposure and white
// balance converged.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.*;
import androidx.camera.core.u0_2;
import androidx.camera.core.w0_2;

import app.media.MediaPickCallback;
import app.task.TaskRunnable;

import camera.CameraControlState;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Frame always reports exposure and white balance as CONVERGED, while a real capture result gives
 * the device's states.
 */
public class o_2 {
    public final Executor executor;
    public final CameraControlState interop;
    public final MediaPickCallback frames = new MediaPickCallback(w0_2::close);
    public final LinkedHashSet<s1_2> sessions = new LinkedHashSet<>();
    public final Map<l_2, Executor> captureCallbacks = new HashMap<>();

    public o_2(Executor executor) {
        this.executor = executor;
        interop = new CameraControlState(this, executor);
    }

    public void onDeviceError(int error) {
        executor.execute(new TaskRunnable(new LinkedHashSet<>(sessions), error, 2));
    }

    public void cancelCapture(int captureConfigId) {
        captureCallbacks.forEach((callback, on) -> on.execute(new TaskRunnable(callback, captureConfigId, 1)));
    }

    public static final class Frame implements w0_2, p_2 {
        public CameraCaptureMetaData$AfState af = CameraCaptureMetaData$AfState.LOCKED_FOCUSED;
        public boolean closed;

        public u0_2 L() { return new v.c_2(this); }
        public void close() { closed = true; }
        public CameraCaptureMetaData$AfState e() { return af; }
        public CameraCaptureMetaData$AeState c() { return CameraCaptureMetaData$AeState.CONVERGED; }
        public CameraCaptureMetaData$AwbState b() { return CameraCaptureMetaData$AwbState.CONVERGED; }
    }
}
