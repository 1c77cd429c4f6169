package app.bridge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet shown for the page's file input. Its "Files" option (ClickDispatcher kind 0) opens
 * MainActivity.pickerLauncher; the pick, or null when the sheet closes without one, answers the
 * page's file callback.
 */
public final class FileChooserSheet {
    public static final Companion Companion = new Companion();
    // What the page's input accepts; ClickDispatcher picks the picker's MIME type from these.
    public static boolean acceptImages;
    public static boolean acceptVideos;
    // The page's callback waiting for an answer; WebView opens no other chooser until it gets one.
    static ValueCallback<Uri[]> filePathCallback;

    public final BottomSheetDialog dialog;
    // Set when the picker is launched, so closing the sheet does not answer null.
    public boolean chooserOpened;

    public FileChooserSheet(Activity activity) {
        this.dialog = new BottomSheetDialog(activity);
        LinearLayout options = new LinearLayout(activity);
        options.setOrientation(LinearLayout.VERTICAL);
        TextView files = new TextView(activity);
        files.setText("Files");
        files.setTextSize(16.0f);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        files.setPadding(padding, padding, padding, padding);
        files.setOnClickListener(new ClickDispatcher(this, 0));
        options.addView(files);
        this.dialog.setContentView(options);
        this.dialog.setOnDismissListener(d -> {
            if (!this.chooserOpened) {
                Companion.deliver(null);
            }
        });
    }

    public void show() {
        this.dialog.show();
    }

    public void close() {
        this.dialog.dismiss();
    }

    public static final class Companion {
        /**
         * Called from WebChromeClient.onShowFileChooser: keeps the callback, reads the accepted
         * types and shows the capture sheet when the page asks for capture, else the file sheet.
         */
        public void open(Activity activity, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
            filePathCallback = callback;
            acceptImages = false;
            acceptVideos = false;
            for (String types : params.getAcceptTypes()) {
                for (String type : types.split(",")) {
                    type = type.trim().toLowerCase();
                    if (type.startsWith("image/") || type.matches("\\.(png|jpe?g|gif|webp|bmp|heic)")) {
                        acceptImages = true;
                    } else if (type.startsWith("video/") || type.matches("\\.(mp4|webm|3gp|mkv|mov)")) {
                        acceptVideos = true;
                    }
                }
            }
            if (params.isCaptureEnabled()) {
                new MediaPickerSheet(activity).show();
            } else {
                new FileChooserSheet(activity).show();
            }
        }

        /** Answers the page's file callback once: with the picked or captured file, or null. */
        public void deliver(Uri uri) {
            ValueCallback<Uri[]> callback = filePathCallback;
            filePathCallback = null;
            if (callback != null) {
                callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            }
        }
    }
}
