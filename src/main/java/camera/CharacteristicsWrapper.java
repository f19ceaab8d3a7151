package camera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics as the capture code reads them: get(key) answers the platform's
 * value for the key, or null when the camera does not report it.
 */
public final class CharacteristicsWrapper {
    private final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
