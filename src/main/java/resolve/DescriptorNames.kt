package resolve

import descriptors.ClassModel

object DescriptorNames {
    /**
     * A fully qualified name, such as "kotlin.collections.List".
     */
    class FqName(private val name: String) {
        /**
         * The name as plain text, which JavaClassMapping looks up.
         */
        fun toUnsafe(): String = name
    }

    @JvmStatic
    fun fqNameOf(classDescriptor: ClassModel): FqName = FqName(classDescriptor.fqName)
}
