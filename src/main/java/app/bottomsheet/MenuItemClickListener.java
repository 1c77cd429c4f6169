package app.bottomsheet;

import android.view.View;

import app.bridge.MenuItem;

import com.web2native.MainActivity;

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
        // Same load as the bar titles (ClickDispatcher): a null url is loaded as "null".
        MainActivity.webView.loadUrl(String.valueOf(this.item.url));
        this.menu.dialog.dismiss();
    }
}
