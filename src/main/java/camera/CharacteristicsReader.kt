package camera

import android.hardware.camera2.CameraCharacteristics

/**
 * Reads values from a camera's characteristics; a key the camera does not report gives null.
 */
class CharacteristicsReader(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
