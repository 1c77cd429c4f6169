/*
 * Watches global layout passes to tell whether the soft keyboard is open, and acts only when that
 * state flips. On opening it hides the bottom navigation, header, sub-header and bottom-sheet bar
 * and lifts the content container by the keyboard height; on closing it restores them, resets the
 * margin and repositions the bottom sheet bar for the current page. It reads and writes shared
 * fields on MainActivity, its static views and flags, and the pendingState reference, which is set
 * true whenever navigation is hidden here.
 */
package app.bridge;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.bottomsheet.BottomSheetMenu;

import com.web2native.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final View rootView;
    public final AtomicReference pendingState;

    public KeyboardLayoutListener(MainActivity activity, View rootView, AtomicReference pendingState) {
        this.activity = activity;
        this.rootView = rootView;
        this.pendingState = pendingState;
    }

    @Override
    public void onGlobalLayout() {
        MainActivity activity = this.activity;
        View rootView = this.rootView;
        AtomicReference pendingState = this.pendingState;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getHeight();
        // Whatever the visible frame leaves uncovered below its bottom edge counts as keyboard
        // height; with a 2000 px root and a frame bottom at 1200, that is 800 px, above the 300 px
        // threshold, so the keyboard counts as shown.
        int keyboardHeight = height - rect.bottom;
        // The keyboard counts as open once it covers more than 15% of the view.
        boolean keyboardShown = keyboardHeight > height * 0.15;
        // The content container's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.contentContainer.getLayoutParams();
        Boolean previousState = activity.keyboardVisible;
        // A null previous state forces the first pass to apply; after that, repeated layouts with
        // an unchanged state do nothing.
        if (previousState == null || keyboardShown != previousState.booleanValue()) {
            activity.keyboardVisible = keyboardShown;
            if (keyboardShown) {
                View bottomNavigation = MainActivity.bottomNavigation;
                if (bottomNavigation != null && bottomNavigation.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE keeps the navigation's space in the layout;
                    // pendingState records the hide so closing can restore the shown state.
                    MainActivity.bottomNavigation.setVisibility(View.INVISIBLE);
                    activity.setBottomNavigationShown(Boolean.FALSE);
                    pendingState.set(Boolean.TRUE);
                }
                View headerView = activity.headerView;
                if (headerView != null && activity.header != null && headerView.getVisibility() == View.VISIBLE) {
                    activity.headerView.setVisibility(View.GONE);
                }
                View subHeaderView = activity.subHeaderView;
                if (subHeaderView != null && activity.header != null && subHeaderView.getVisibility() == View.VISIBLE) {
                    activity.subHeaderView.setVisibility(View.GONE);
                }
                // The margin lifts the content above the keyboard; the params must be set again
                // for the change to take effect.
                layoutParams.bottomMargin = keyboardHeight;
                activity.contentContainer.setLayoutParams(layoutParams);
                BottomSheetMenu bottomSheetMenu = activity.bottomSheetMenu;
                if (bottomSheetMenu != null) {
                    View menuView = bottomSheetMenu.bottomBar;
                    if (menuView != null) {
                        menuView.setVisibility(View.GONE);
                    }
                }
            } else {
                View bottomNavigation = MainActivity.bottomNavigation;
                if (bottomNavigation != null && bottomNavigation.getVisibility() != View.VISIBLE) {
                    MainActivity.bottomNavigation.setVisibility(View.VISIBLE);
                    // Unboxing requires pendingState to hold a Boolean by now; the shown state is
                    // restored only when it is true and navigation is still enabled.
                    if ((Boolean) pendingState.get() && MainActivity.bottomNavigationEnabled) {
                        activity.setBottomNavigationShown(Boolean.TRUE);
                    }
                }
                View headerView = activity.headerView;
                if (headerView != null && activity.header != null && headerView.getVisibility() != View.VISIBLE) {
                    activity.headerView.setVisibility(View.VISIBLE);
                }
                View subHeaderView = activity.subHeaderView;
                if (subHeaderView != null && activity.header != null && subHeaderView.getVisibility() != View.VISIBLE) {
                    activity.subHeaderView.setVisibility(View.VISIBLE);
                }
                layoutParams.bottomMargin = 0;
                activity.contentContainer.setLayoutParams(layoutParams);
                if (activity.bottomSheetMenu != null && MainActivity.webView.getUrl() != null && MainActivity.bottomSheetEnabled) {
                    BottomSheetMenu bottomSheetMenu = activity.bottomSheetMenu;
                    String url = MainActivity.webView.getUrl();
                    int headerHeight = headerView != null ? headerView.getHeight() : 0;
                    // The sheet is offset by the combined header and sub-header heights; an absent
                    // view adds nothing.
                    bottomSheetMenu.updateBottomBar(url, (subHeaderView != null ? subHeaderView.getHeight() : 0) + headerHeight);
                }
            }
        }
    }
}
