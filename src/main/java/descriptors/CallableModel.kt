package descriptors

/**
 * A function or property. A copy keeps the callable it was made from as its original.
 */
class CallableModel(
    private val original: CallableModel? = null,
    private val overridden: List<CallableModel> = emptyList(),
) {
    fun original(): CallableModel = original ?: this

    /**
     * The callables this one overrides.
     */
    fun overriddenDescriptors(): List<CallableModel> = overridden
}
