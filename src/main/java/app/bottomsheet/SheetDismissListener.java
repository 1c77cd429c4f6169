package app.bottomsheet;

import android.content.DialogInterface;

/**
 * Dismissing the sheet only hides it: the dialog and its built columns stay in the menu, so the
 * next show reuses them. The menu argument is not kept.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public SheetDismissListener(BottomSheetMenu menu) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
