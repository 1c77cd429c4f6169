package app.ui;

import app.bottomsheet.BottomSheetMenu;

import com.web2native.MainActivity;

/**
 * Lays the bottom bar out again for the current page, lifted by the given height (the banner's).
 */
public final class HeightRunnable implements Runnable {

    public final BottomSheetMenu menu;
    public final int height;
    public final int kind;

    public HeightRunnable(BottomSheetMenu menu, int height, int kind) {
        this.menu = menu;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String url = MainActivity.webView.getUrl();
        // Before the first page there is no URL to match a group against.
        if (url != null) {
            this.menu.updateBottomBar(url, this.height);
        }
    }
}
