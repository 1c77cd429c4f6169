package storage

/**
 * A value computed by initializer on the first call and returned again on every later call.
 */
class LazyValue(initializer: () -> Any?) {
    private val value by lazy(initializer)

    operator fun invoke(): Any? = value
}
