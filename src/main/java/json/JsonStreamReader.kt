package json

import android.util.JsonReader
import java.io.IOException

/**
 * Reads values one by one from a JSON stream.
 */
class JsonStreamReader(private val reader: JsonReader) {
    @Throws(JsonReadException::class)
    fun nextDouble(): Double {
        try {
            return reader.nextDouble()
        } catch (e: IOException) {
            throw JsonReadException(e)
        }
    }
}
