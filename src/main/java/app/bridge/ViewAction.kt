package app.bridge

import com.web2native.MainActivity

/**
 * An action configured for a view (ActionHolder.action); ClickDispatcher runs it on the activity
 * when the view is tapped.
 */
fun interface ViewAction {
    fun run(activity: MainActivity)
}
