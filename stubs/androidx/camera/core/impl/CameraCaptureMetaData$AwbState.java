// Stand-in: camera library's auto-white-balance state (top-level, as imported).
package androidx.camera.core.impl;

public enum CameraCaptureMetaData$AwbState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
