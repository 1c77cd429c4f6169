package geometry

/**
 * Reads the two floats that AppHelpers.packFloat packs into a Long: x from the high word, y from
 * the low word.
 */
object PointerOffsets {
    @JvmStatic
    fun x(packedValue: Long): Float = Float.fromBits((packedValue shr 32).toInt())

    @JvmStatic
    fun y(packedValue: Long): Float = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
}
