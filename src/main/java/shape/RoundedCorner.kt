package shape

import support.CornerStyle

/**
 * Corners drawn as quarter circles.
 */
class RoundedCorner : CornerStyle()
