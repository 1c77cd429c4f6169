package support

/**
 * How the corners of a shape are drawn.
 */
abstract class CornerStyle
