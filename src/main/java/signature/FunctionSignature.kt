package signature

/**
 * A function's parameter types, in declaration order.
 */
class FunctionSignature(private val parameters: List<String>) {
    fun parameters(): List<String> = parameters
}
