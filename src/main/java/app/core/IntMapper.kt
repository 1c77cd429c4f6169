package app.core

/**
 * Maps one int value to another.
 */
interface IntMapper {
    fun map(value: Int): Int
}
