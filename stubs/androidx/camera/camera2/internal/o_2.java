// Stand-in: camera library's camera2 control (a device): its executor, interop state and
// zero-shutter-lag ring buffer; a Frame has exposure and white balance converged.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.*;
import androidx.camera.core.u0_2;
import androidx.camera.core.w0_2;

import app.media.MediaPickCallback;

import camera.CameraControlState;

import java.util.concurrent.Executor;

public class o_2 {
    public final Executor executor;
    public final CameraControlState interop;
    public final MediaPickCallback frames = new MediaPickCallback(w0_2::close);

    public o_2(Executor executor) {
        this.executor = executor;
        interop = new CameraControlState(this, executor);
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
