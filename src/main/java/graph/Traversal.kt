package graph

object Traversal {
    /**
     * Gives the nodes a depth-first walk visits next from current.
     */
    interface Neighbors {
        fun neighbors(current: Any?): Iterable<*>
    }
}
