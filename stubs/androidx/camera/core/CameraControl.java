// Stand-in: camera library's control API.
package androidx.camera.core;

public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) { super(message); }
    }
}
