package app.bridge;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet shown when the page's file input asks for capture. Its "Video" option
 * (ButtonClickListener kind 0) starts MainActivity.captureLauncher; closing the sheet without a
 * choice answers null to the page's file callback.
 */
public final class MediaPickerSheet {
    public final BottomSheetDialog dialog;
    // Set when an option is chosen, so closing the sheet does not answer null.
    public boolean optionSelected;

    public MediaPickerSheet(Activity activity) {
        this.dialog = new BottomSheetDialog(activity);
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        TextView video = new TextView(activity);
        video.setText("Video");
        video.setTextSize(16.0f);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        video.setPadding(padding, padding, padding, padding);
        video.setOnClickListener(new ButtonClickListener(this, 0));
        options.addView(video);
        this.dialog.setContentView(options);
        this.dialog.setOnDismissListener(d -> {
            if (!this.optionSelected) {
                FileChooserSheet.Companion.deliver(null);
            }
        });
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
