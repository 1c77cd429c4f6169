/*
 * An empty class with no members, so its instances hold no state.
 */
package types

class BoundEraser
