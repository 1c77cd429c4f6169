package app.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.bridge.AdBannerController;
import app.bridge.AddViewCallback;

import com.web2native.MainActivity;

/**
 * Delayed task on a banner view. The kind selects the action; only 16 (show the banner) is used,
 * and other kinds do nothing.
 */
public final class ViewRunnable implements Runnable {

    public final AdBannerController controller;
    public final View view;
    public final int kind;

    public ViewRunnable(AdBannerController controller, View view, int kind) {
        this.controller = controller;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16: {
                // A view can have only one parent, so it leaves its old one before it is added.
                ViewParent parent = this.view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this.view);
                }
                // The controller's adContainer is MainActivity's bannerContainer, where
                // AddViewCallback places the banner and lifts the footer bar above it.
                new AddViewCallback(MainActivity.instance).invoke(this.view);
                return;
            }
            default:
                return;
        }
    }
}
