package colorspace

/**
 * CIE xy chromaticity coordinates of a white point.
 */
class Chromaticity(val x: Float, val y: Float)
