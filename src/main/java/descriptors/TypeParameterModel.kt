/*
 * Holds only a name; as a plain class, instances compare by identity.
 */
package descriptors

class TypeParameterModel(val name: String)
