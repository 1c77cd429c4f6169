package shape

import support.CornerStyle

/**
 * Corners cut off by a straight line.
 */
class CutCorner : CornerStyle()
