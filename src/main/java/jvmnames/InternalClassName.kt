package jvmnames

/**
 * A class name in the JVM's internal form, with slashes between the package parts: java/lang/String.
 */
class InternalClassName private constructor(private val internalName: String) {
    fun getInternalName(): String = internalName

    companion object {
        @JvmStatic
        fun of(fqName: String): InternalClassName = InternalClassName(fqName.replace('.', '/'))
    }
}
