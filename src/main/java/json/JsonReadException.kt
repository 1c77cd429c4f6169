package json

import java.io.IOException

/**
 * Thrown when a JsonStreamReader cannot read the value asked for.
 */
class JsonReadException(cause: IOException) : IOException(cause.message, cause)
