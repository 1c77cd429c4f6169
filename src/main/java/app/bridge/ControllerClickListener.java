/*
 * One click listener class serves several VideoPopup controls, and mode picks the action for each.
 * Every mode ends by closing the popup.
 */
package app.bridge;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoPopup owner;

    public ControllerClickListener(VideoPopup owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VideoPopup owner = this.owner;
        // Mode 0 reports the click before closing.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.sendEvent("onClick", null);
                owner.close();
                break;
            // Any mode other than 0, such as 1, closes the popup without sending an event.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.close();
                break;
        }
    }
}
