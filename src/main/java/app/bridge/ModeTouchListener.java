/*
 * Touch listener whose return value depends only on the mode chosen at construction.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class ModeTouchListener implements View.OnTouchListener {
    /**
     * Ready-made listener with mode 1, so every touch passes through to the view's other handlers.
     */
    public static final ModeTouchListener INSTANCE = new ModeTouchListener(1);

    public final int mode;

    public ModeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 0 consumes every touch; any other mode lets touches through.
        switch (this.mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
