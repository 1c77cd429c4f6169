/*
 * Declares an operation that turns a buffer, an offset and a length into a byte array.
 */
package bytes

interface ByteRangeCopier {
    fun copyBytesRange(buffer: ByteArray, offset: Int, length: Int): ByteArray
}
