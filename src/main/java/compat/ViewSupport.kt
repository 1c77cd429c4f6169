/*
 * Reads a view's elevation through a static call callable from Java.
 */
package compat

import android.view.View

object ViewSupport {
    object Api21 {
        @JvmStatic
        fun getElevation(view: View): Float = view.elevation
    }
}
