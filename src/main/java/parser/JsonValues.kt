package parser

import json.JsonReadException
import json.JsonStreamReader

object JsonValues {
    /**
     * Reads the next value, a number, as a Float.
     */
    @JvmStatic
    @Throws(JsonReadException::class)
    fun readFloat(reader: JsonStreamReader): Float = reader.nextDouble().toFloat()
}
