package theme

import androidx.annotation.ColorInt

/**
 * The 31 system palette colours a dynamic colour scheme is built from, named by palette and tone.
 */
class DynamicColorScheme(
    @ColorInt val neutral1_10: Int,
    @ColorInt val neutral1_50: Int,
    @ColorInt val neutral1_100: Int,
    @ColorInt val neutral1_800: Int,
    @ColorInt val neutral1_900: Int,
    @ColorInt val neutral2_100: Int,
    @ColorInt val neutral2_200: Int,
    @ColorInt val neutral2_400: Int,
    @ColorInt val neutral2_500: Int,
    @ColorInt val neutral2_700: Int,
    @ColorInt val accent1_0: Int,
    @ColorInt val accent1_100: Int,
    @ColorInt val accent1_200: Int,
    @ColorInt val accent1_600: Int,
    @ColorInt val accent1_700: Int,
    @ColorInt val accent1_800: Int,
    @ColorInt val accent1_900: Int,
    @ColorInt val accent2_0: Int,
    @ColorInt val accent2_100: Int,
    @ColorInt val accent2_200: Int,
    @ColorInt val accent2_600: Int,
    @ColorInt val accent2_700: Int,
    @ColorInt val accent2_800: Int,
    @ColorInt val accent2_900: Int,
    @ColorInt val accent3_0: Int,
    @ColorInt val accent3_100: Int,
    @ColorInt val accent3_200: Int,
    @ColorInt val accent3_600: Int,
    @ColorInt val accent3_700: Int,
    @ColorInt val accent3_800: Int,
    @ColorInt val accent3_900: Int,
)
