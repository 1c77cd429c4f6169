package types

/**
 * A type whose nullability is not known, standing for its delegate.
 */
class FlexibleTypeModel(private val delegate: TypeModel) : TypeModel() {
    fun delegate(): TypeModel = delegate
}
