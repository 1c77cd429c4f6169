package types

/**
 * Where a type is used: as a supertype or anywhere else.
 */
enum class TypeUsageKind {
    SUPERTYPE,
    COMMON,
}
