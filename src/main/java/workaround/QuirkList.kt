package workaround

/**
 * The quirks found for one camera, in the order they were added.
 */
class QuirkList(quirks: ArrayList<Any>) {
    val quirks: List<Any> = ArrayList(quirks)
}
