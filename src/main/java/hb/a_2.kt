package hb

import com.web2native.MainActivity

/**
 * An action configured for a view (ActionHolder.action); ClickDispatcher runs it on the activity
 * when the view is tapped.
 */
fun interface a_2 {
    fun a(activity: MainActivity)
}
