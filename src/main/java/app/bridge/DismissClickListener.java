/*
 * Dialog button listener that dismisses the dialog it is attached to. Both switch branches
 * dismiss, so DISMISS_ONE and DISMISS_TWO behave the same and the button index is ignored.
 */
package app.bridge;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener DISMISS_ONE = new DismissClickListener(0);
    public static final DismissClickListener DISMISS_TWO = new DismissClickListener(1);
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    public DismissClickListener(int i) {
        this.kind = i;
    }
}
