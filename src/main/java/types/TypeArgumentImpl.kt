/*
 * Stores the variance and type given to its constructor, unchanged.
 */
package types

class TypeArgumentImpl(
    override val variance: ProjectionVariance,
    override val type: TypeModel,
) : TypeArgument
