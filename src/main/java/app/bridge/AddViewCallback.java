/*
 * Adds a view to MainActivity's banner container, records it as bannerView and makes the container
 * visible. When a bottom sheet menu exists, the container's height is later passed to a
 * HeightRunnable on the UI thread.
 */
package app.bridge;

import android.view.View;

import com.web2native.MainActivity;

import app.bottomsheet.BottomSheetMenu;
import app.ui.HeightRunnable;

import kotlin.jvm.functions.Function1;

public final class AddViewCallback implements Function1 {

    public final MainActivity activity;

    public AddViewCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object view) {
        MainActivity mainActivity = this.activity;
        View addedView = (View) view;
        mainActivity.bannerView = addedView;
        mainActivity.bannerContainer.addView(addedView);
        mainActivity.bannerContainer.setVisibility(View.VISIBLE);
        // The menu is read once here, and the posted task keeps this reference even if the field
        // changes later.
        BottomSheetMenu bottomSheetMenu = mainActivity.bottomSheetMenu;
        if (bottomSheetMenu != null) {
            // Posted, so the height is read after the layout pass that places the view just added.
            View container = mainActivity.bannerContainer;
            container.post(() -> {
                int height = container.getHeight();
                // bottomBar is checked when the posted task runs, not when the view is added.
                if (bottomSheetMenu.bottomBar != null) {
                    MainActivity.instance.runOnUiThread(new HeightRunnable(bottomSheetMenu, height, 1));
                }
            });
        }
        return null;
    }
}
