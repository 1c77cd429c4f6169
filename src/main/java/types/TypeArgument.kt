/*
 * Pairs a variance with a TypeModel, both read-only properties of implementations.
 */
package types

interface TypeArgument {
    val variance: ProjectionVariance
    val type: TypeModel
}
