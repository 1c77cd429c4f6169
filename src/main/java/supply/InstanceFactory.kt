/*
 * An interface with one method, create, which returns a non-null Any.
 */
package supply

interface InstanceFactory {
    fun create(): Any
}
