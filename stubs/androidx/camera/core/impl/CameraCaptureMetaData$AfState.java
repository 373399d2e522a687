// Stand-in: camera library's auto-focus state (top-level, as imported).
package androidx.camera.core.impl;

public enum CameraCaptureMetaData$AfState {
    UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
