/*
 * Changes the system bars of an activity's window. makeEdgeToEdge hides the bars, makes them
 * transparent and, from API 30, consumes window insets. setLightStatusBar and
 * setLightNavigationBar choose dark or light bar icons from the luminance of a colour string. Each
 * method uses WindowInsetsController from API 30 and system UI visibility flags below that.
 */
package app.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarStyler {
    public final Activity activity;

    public StatusBarStyler(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "mAct");
        this.activity = activity;
    }

    /**
     * Body of the insets listener: it consumes the system window insets, so views under the decor
     * view get no padding for the bars and lay out beneath them.
     */
    public static WindowInsets consumeInsets(StatusBarStyler statusBarStyler, View view, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(statusBarStyler, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        if (Build.VERSION.SDK_INT >= 28) {
            view.getWindowInsetsController();
        }
        return insets.consumeSystemWindowInsets();
    }

    public final void makeEdgeToEdge() {
        // FLAG_FULLSCREEN is passed as both value and mask, so only that bit of the window flags
        // changes.
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // IMMERSIVE_STICKY keeps the bars hidden after a swipe shows them for a moment, instead of
        // clearing the hide flags.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // getColor turns the resource id into the transparent colour value that the window takes.
        this.activity.getWindow().setStatusBarColor(this.activity.getResources().getColor(android.R.color.transparent));
        this.activity.getWindow().setNavigationBarColor(this.activity.getResources().getColor(android.R.color.transparent));
        int sdk = Build.VERSION.SDK_INT;
        // From API 30 the insets listener is installed, on 28 and 29 the cutout mode is set
        // instead, and below 28 neither step runs.
        if (sdk >= 30) {
            try {
                View decorView = this.activity.getWindow().getDecorView();
                if (decorView != null) {
                    // The lambda passes this styler in so that consumeInsets can stay static.
                    decorView.setOnApplyWindowInsetsListener((view, insets) -> consumeInsets(this, view, insets));
                }
            } catch (Exception e) {
                Log.d("error", "error: " + e.getMessage());
            }
        } else if (sdk >= 28) {
            this.activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
    }

    /**
     * Chooses dark navigation bar icons for a light colour. Color.parseColor throws
     * IllegalArgumentException on an unparseable string before anything changes. For example
     * #FFFFFF has luminance 1.0, above 0.5, so the light-bar flag is set; #000000 has 0.0, so the
     * flag is cleared.
     */
    public final void setLightNavigationBar(Activity activity, String color) {
        boolean isLight;
        boolean supportsLightBar;
        int visibility;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(color, "color");
        int parsedColor = Color.parseColor(color);
        int sdk = Build.VERSION.SDK_INT;
        // Color.luminance needs API 24, so below 24 every colour counts as dark; a luminance of
        // exactly 0.5 also counts as dark.
        if (sdk < 24 || Color.luminance(parsedColor) <= 0.5d) {
            isLight = false;
        } else {
            isLight = true;
        }
        // setSystemBarsAppearance uses the flag as the mask, so only the light navigation bar bit
        // changes; a value of 0 clears it.
        if (sdk >= 30) {
            try {
                WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
                if (windowInsetsController != null) {
                    if (isLight) {
                        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    } else {
                        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            View decorViewWindow = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorViewWindow, "getDecorView(...)");
            int systemUiVisibility = decorViewWindow.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26, so on 24 and 25 the current
            // flags are written back unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                supportsLightBar = true;
            } else {
                supportsLightBar = false;
            }
            if (supportsLightBar) {
                if (isLight) {
                    // OR adds the bit and AND with its complement removes it, so other visibility
                    // flags, such as the fullscreen ones from makeEdgeToEdge, are kept.
                    visibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | systemUiVisibility;
                } else {
                    visibility = (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) & systemUiVisibility;
                }
            } else {
                visibility = systemUiVisibility;
            }
            decorViewWindow.setSystemUiVisibility(visibility);
        }
    }

    /**
     * Applies the same luminance rule as setLightNavigationBar to the status bar icons; an
     * unparseable colour throws before anything changes.
     */
    public final void setLightStatusBar(Activity activity, String color) {
        boolean isLight;
        int visibility;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(color, "color");
        int parsedColor = Color.parseColor(color);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 24 || Color.luminance(parsedColor) <= 0.5d) {
            isLight = false;
        } else {
            isLight = true;
        }
        if (sdk >= 30) {
            try {
                WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
                if (windowInsetsController != null) {
                    if (isLight) {
                        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    } else {
                        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Below API 30 the light status bar flag is set or cleared directly; below 24 isLight
            // is always false, so there the flag is only ever cleared.
            View decorViewWindow = activity.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorViewWindow, "getDecorView(...)");
            int systemUiVisibility = decorViewWindow.getSystemUiVisibility();
            if (isLight) {
                visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | systemUiVisibility;
            } else {
                visibility = (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) & systemUiVisibility;
            }
            decorViewWindow.setSystemUiVisibility(visibility);
        }
    }
}
