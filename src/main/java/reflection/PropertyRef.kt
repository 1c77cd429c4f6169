package reflection

/**
 * A reference to a property, naming which property a value belongs to.
 */
interface PropertyRef
