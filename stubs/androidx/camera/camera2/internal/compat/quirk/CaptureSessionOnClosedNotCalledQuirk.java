// Stand-in: the camera library's quirk (a marker) of devices that never report a closed session.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
