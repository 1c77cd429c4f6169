package builtins

/**
 * Maps Kotlin built-in classes to the Java classes they compile to.
 */
object JavaClassMapping {
    private val kotlinToJava = mapOf(
        "kotlin.Any" to "java.lang.Object",
        "kotlin.String" to "java.lang.String",
        "kotlin.CharSequence" to "java.lang.CharSequence",
        "kotlin.Throwable" to "java.lang.Throwable",
        "kotlin.Cloneable" to "java.lang.Cloneable",
        "kotlin.Number" to "java.lang.Number",
        "kotlin.Comparable" to "java.lang.Comparable",
        "kotlin.Enum" to "java.lang.Enum",
        "kotlin.Annotation" to "java.lang.annotation.Annotation",
        "kotlin.collections.Iterator" to "java.util.Iterator",
        "kotlin.collections.Iterable" to "java.lang.Iterable",
        "kotlin.collections.Collection" to "java.util.Collection",
        "kotlin.collections.List" to "java.util.List",
        "kotlin.collections.Set" to "java.util.Set",
        "kotlin.collections.Map" to "java.util.Map",
    )

    /**
     * Returns the fully qualified Java name, or null for a class with no Java mapping.
     */
    @JvmStatic
    fun mapKotlinToJava(kotlinFqName: String): String? = kotlinToJava[kotlinFqName]
}
