// Stand-in: camera library's capture result.
package androidx.camera.core.impl;

public interface p_2 {
    CameraCaptureMetaData$AfState e();

    CameraCaptureMetaData$AeState c();

    CameraCaptureMetaData$AwbState b();
}
