package animation

/**
 * A fixed-size vector of float components, such as the values of an animated property.
 */
class MotionVector(size: Int) {
    private val values = FloatArray(size)

    fun size(): Int = values.size

    operator fun get(index: Int): Float = values[index]

    operator fun set(index: Int, value: Float) {
        values[index] = value
    }

    /**
     * Returns a new vector of the same size with every component 0.
     */
    fun newVector(): MotionVector = MotionVector(values.size)
}
