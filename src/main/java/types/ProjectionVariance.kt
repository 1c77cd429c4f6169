/*
 * An enum with a single constant, OUT_VARIANCE, and no other variance.
 */
package types

enum class ProjectionVariance {
    OUT_VARIANCE,
}
