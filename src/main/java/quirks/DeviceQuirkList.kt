package quirks

/**
 * Marks a device whose camera is known to misbehave; devices holds the affected Build.DEVICE
 * names in lower case.
 */
class DeviceQuirkList {
    companion object {
        // Samsung Galaxy S7 variants, whose JPEGs taken straight from the camera HAL may be corrupt.
        @JvmField
        val devices: Set<String> = setOf("heroqltevzw", "heroqltetmo")
    }
}
