package input

import android.view.MotionEvent

/**
 * A pointer event and the platform MotionEvent it came from, if any.
 */
class PointerEventData(private val event: MotionEvent?) {
    fun motionEvent(): MotionEvent? = event
}
