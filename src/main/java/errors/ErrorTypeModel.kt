package errors

import types.TypeModel

/**
 * A type that could not be resolved.
 */
class ErrorTypeModel : TypeModel()
