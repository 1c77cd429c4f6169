/*
 * Resolves a colour resource id to an ARGB int with Context.getColor, which uses the context's
 * current theme.
 */
package theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

object SystemColorPalette {
    @JvmStatic
    @ColorInt
    fun colorOf(context: Context, @ColorRes id: Int): Int = context.getColor(id)
}
