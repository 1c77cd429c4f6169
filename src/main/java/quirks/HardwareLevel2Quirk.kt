package quirks

import camera.CharacteristicsReader

/**
 * Marks a camera whose hardware level is LEGACY.
 */
class HardwareLevel2Quirk(val characteristics: CharacteristicsReader)
