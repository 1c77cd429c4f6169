package javatypes

import types.TypeUsageKind

/**
 * How a Java type is used while it is turned into a Kotlin type.
 */
class JavaAttributes(
    val usage: TypeUsageKind,
    val isRaw: Boolean,
    val isForAnnotationParameter: Boolean,
    val visitedTypeParameters: Set<Any?>?,
    val flags: Int,
)
