/*
 * Looks up FLASH_INFO_AVAILABLE through the provider's characteristics. Only a result equal to
 * Boolean.TRUE counts, so null, false or a BufferUnderflowException all give false.
 */
package dispatch;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.k_2;

import java.nio.BufferUnderflowException;

public final class Dispatcher {

    /** Whether the camera has a flash. */
    public static boolean dispatch(k_2 provider) {
        try {
            return Boolean.TRUE.equals(provider.characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        } catch (BufferUnderflowException e) {
            return false;
        }
    }
}
