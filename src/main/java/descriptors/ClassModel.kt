package descriptors

/**
 * A class, named by its fully qualified name (package and class names joined by dots).
 */
class ClassModel(val fqName: String)
