package shape

import descriptors.ClassModel

object ListUtils {
    /**
     * Gives no predefined internal names, so every class is named from its fully qualified name.
     */
    @JvmField
    val defaultMapping: (ClassModel) -> String? = { null }

    /**
     * The JVM internal name of a class: the name mapping gives it, or else its fully qualified
     * name with slashes for dots.
     */
    @JvmStatic
    fun internalNameOf(classDescriptor: ClassModel, mapping: (ClassModel) -> String?): String =
        mapping(classDescriptor) ?: classDescriptor.fqName.replace('.', '/')
}
