// Stand-in: camera library's auto-exposure state (top-level, as imported).
package androidx.camera.core.impl;

public enum CameraCaptureMetaData$AeState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
