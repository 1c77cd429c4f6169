/*
 * Touch listener that returns the fixed enabled flag for every event, so true consumes all touches
 * on the view and false lets them pass on.
 */
package app.bridge;

import android.view.MotionEvent;
import android.view.View;

public final class ConstantTouchListener implements View.OnTouchListener {

    public final boolean enabled;

    public ConstantTouchListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.enabled;
    }
}
