/*
 * Routes a view click to one of three behaviors chosen by kind, with target cast to the type that
 * behavior needs. Kind 0 opens the file picker from a FileChooserSheet and closes the sheet. Kind
 * 1 runs an ActionHolder's action against the main activity, and only when an action is set. Any
 * other kind loads a MenuItem's url in the static web view. Each kind must be paired with a target
 * of the matching type, since a mismatch fails with ClassCastException at click time.
 */
package app.bridge;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.web2native.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FileChooserSheet sheet = (FileChooserSheet) target;
                FileChooserSheet.Companion companion = FileChooserSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.chooserOpened = true;
                ActivityResultLauncher<String> launcher = MainActivity.pickerLauncher;
                String mimeType = "*/*";
                if (FileChooserSheet.acceptImages && !FileChooserSheet.acceptVideos) {
                    mimeType = "image/*";
                } else if (!FileChooserSheet.acceptImages && FileChooserSheet.acceptVideos) {
                    mimeType = "video/*";
                }
                launcher.launch(mimeType);
                sheet.close();
                return;
            case 1:
                ActionHolder holder = (ActionHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ViewAction action = holder.action;
                if (action != null) {
                    MainActivity mainActivity = MainActivity.mActivity;
                    Intrinsics.checkNotNullExpressionValue(mainActivity, "mActivity");
                    action.run(mainActivity);
                    return;
                }
                return;
            default:
                MenuItem item = (MenuItem) target;
                Intrinsics.checkNotNullParameter(item, "$s");
                MainActivity.webView.loadUrl(String.valueOf(item.url));
                return;
        }
    }
}
