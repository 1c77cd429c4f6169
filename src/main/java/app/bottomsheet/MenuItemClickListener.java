package app.bottomsheet;

import android.view.View;

import app.bridge.ClickDispatcher;
import app.bridge.MenuItem;

/**
 * Tap on a card of the sheet: loads the item's URL in the WebView and closes the sheet.
 */
public final class MenuItemClickListener implements View.OnClickListener {

    public final MenuItem item;
    public final BottomSheetMenu menu;

    public MenuItemClickListener(MenuItem item, BottomSheetMenu menu) {
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        // The same load as a bar title's tap.
        new ClickDispatcher(this.item, 2).onClick(view);
        this.menu.dialog.dismiss();
    }
}
