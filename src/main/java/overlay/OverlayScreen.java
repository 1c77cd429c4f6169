package overlay;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.bridge.ButtonClickListener;
import app.bridge.StatusBarStyler;

/**
 * Full-screen screen over the activity in the given colour (the offline screen), with a message
 * and a close button (ButtonClickListener kind 1) that hides it again. While shown, the status
 * bar takes the same colour with icons that stay readable on it.
 */
public final class OverlayScreen {
    private final Activity activity;
    private final String bgColor;
    public final FrameLayout overlayView;

    public OverlayScreen(Activity activity, String bgColor) {
        this.activity = activity;
        this.bgColor = bgColor;
        int color = Color.parseColor(bgColor);
        // Dark text on light colours, white text on dark ones.
        int textColor = ColorUtils.calculateLuminance(color) > 0.5d ? Color.BLACK : Color.WHITE;
        this.overlayView = new FrameLayout(activity);
        this.overlayView.setBackgroundColor(color);
        // Touches stop here instead of reaching the page below.
        this.overlayView.setClickable(true);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(activity);
        message.setText("No internet connection");
        message.setTextSize(18.0f);
        message.setTextColor(textColor);
        column.addView(message);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextSize(16.0f);
        close.setTextColor(textColor);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(new ButtonClickListener(this, 1));
        column.addView(close);
        this.overlayView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show() {
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        content.addView(this.overlayView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.activity.getWindow().setStatusBarColor(Color.parseColor(this.bgColor));
        new StatusBarStyler(this.activity).setLightStatusBar(this.activity, this.bgColor);
    }
}
