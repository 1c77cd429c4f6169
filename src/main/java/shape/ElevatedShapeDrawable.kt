package shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A background filled with one colour that keeps its own elevation and the summed elevation of
 * the views above it.
 */
class ElevatedShapeDrawable(fillColor: Int) : Drawable() {

    /**
     * Whether the drawable follows the elevation of its parents.
     */
    class OverlayProvider(val enabled: Boolean)

    class DrawableState {
        var overlayProvider: OverlayProvider? = null
        var elevation = 0f
        var parentElevation = 0f
    }

    val drawableState = DrawableState()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }

    fun setElevation(elevation: Float) {
        if (drawableState.elevation != elevation) {
            drawableState.elevation = elevation
            updateElevation()
        }
    }

    /**
     * Redraws the drawable after its own or its parents' elevation changed.
     */
    fun updateElevation() {
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
