/*
 * Implementations read the next value from a JsonStreamReader given currentDiameterDp, and may
 * throw JsonReadException.
 */
package parser

import json.JsonReadException
import json.JsonStreamReader

interface ScaledValueParser {
    @Throws(JsonReadException::class)
    fun scaleRoundedValue(reader: JsonStreamReader, currentDiameterDp: Float): Any
}
