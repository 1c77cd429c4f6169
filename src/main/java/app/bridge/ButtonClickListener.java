/*
 * Routes clicks from several views to one of three actions chosen by type: 0 starts video capture
 * from a media picker sheet, 1 hides an overlay screen, and any other value opens a bottom sheet
 * menu. Both fields are set once in the constructor and read on each click, where target is cast
 * to the class that the type expects.
 */
package app.bridge;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.web2native.MainActivity;

import app.bottomsheet.BottomSheetMenu;
import overlay.OverlayScreen;

// Click listener shared by several views; type selects which action runs on target.
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Takes 0, 1 or anything else; a target of the wrong class for its type is only caught on
     * click, as a ClassCastException, not at construction.
     */
    public final int type;

    public final Object target;

    public ButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MediaPickerSheet sheet = (MediaPickerSheet) this.target;
                sheet.optionSelected = true;
                MainActivity.captureType = "video";
                // Without the permission, only the permission request is launched here.
                if (ContextCompat.checkSelfPermission(MainActivity.mainView.getContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    MainActivity.captureLauncher.launch("video");
                } else {
                    MainActivity.cameraPermissionLauncher.launch("android.permission.CAMERA");
                }
                // Runs after both permission branches, so the sheet closes whether capture or the
                // permission prompt was started.
                sheet.dismiss();
                return;
            }
            case 1: {
                OverlayScreen overlayScreen = (OverlayScreen) this.target;
                overlayScreen.overlayView.setVisibility(View.GONE);
                MainActivity.instance.getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
                return;
            }
            default:
                BottomSheetMenu.openSheet((BottomSheetMenu) this.target);
                return;
        }
    }
}
