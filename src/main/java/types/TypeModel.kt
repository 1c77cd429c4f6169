package types

open class TypeModel {
    /**
     * Returns the type this one stands for; a plain type stands for itself.
     */
    open fun unwrap(): TypeModel = this
}
