package quirks

import camera.CharacteristicsReader

/**
 * Marks a camera whose hardware level is LEGACY, added after the device quirks.
 */
class Camera2FallbackQuirk(val characteristics: CharacteristicsReader)
