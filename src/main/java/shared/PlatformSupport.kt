/*
 * A shared Implementations instance whose addSuppressed attaches exception to cause through
 * Throwable.addSuppressed.
 */
package shared

object PlatformSupport {
    class Implementations {
        fun addSuppressed(cause: Throwable, exception: Throwable) {
            cause.addSuppressed(exception)
        }
    }

    @JvmField
    val implementations = Implementations()
}
