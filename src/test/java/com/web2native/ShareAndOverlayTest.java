/*
 * Robolectric tests of MainActivity features reached from the page and from start-up. They cover
 * sharing a file through the cache, refusing cache names that escape it, the offline overlay, and
 * status and navigation bar styling. pageSharesFileFromCache posts a SHARE_FILE message to a new
 * WebBridge and polls with real sleeps until the chooser starts. The other tests call
 * SaveFileToCacheCoroutine and StatusBarStyler directly on a built activity.
 */
package com.web2native;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import app.bridge.SaveFileToCacheCoroutine;
import app.bridge.StatusBarStyler;
import app.bridge.WebBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ShareAndOverlayTest {
    @Test
    public void pageSharesFileFromCache() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every activity that start-up launched, so the next one found can only come from
        // the share.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // skips the purchase screen the start opened
        }
        // The message uses single quotes and unquoted keys, which the JSON parser is expected to
        // accept. The content arrives encoded and is checked as text below.
        new WebBridge().postMessage("{type:'SHARE_FILE',name:'note.txt',content:'aGVsbG8='}");
        Intent chooser = null;
        // Tries up to 1000 times, 20 ms apart, idling the looper each time. If no chooser starts,
        // the assert below fails on null.
        for (int i = 0; i < 1000 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent. The file travels as a content URI whose authority is
        // the package name plus ".files".
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(activity.getPackageName() + ".files", uri.getAuthority());
        // The file is written to the cache directory under the name the page gave.
        assertEquals("hello", new String(Files.readAllBytes(new File(activity.getCacheDir(), "note.txt").toPath())));
    }

    @Test
    public void cacheRefusesNameOutsideIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A name whose ".." leads outside the cache directory returns null. No file must appear in
        // the cache directory's parent.
        assertNull(new SaveFileToCacheCoroutine(activity, "../evil.txt", new byte[]{1}, null).invokeSuspend(Unit.INSTANCE));
        assertFalse(new File(activity.getCacheDir().getParentFile(), "evil.txt").exists());
    }

    @Test
    public void offlineStartShowsOverlayThatCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The network is set before setup so that start-up already sees no connection.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = controller.setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup overlay = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            // The overlay is found as the content child with a ColorDrawable background. If
            // several match, the last one wins.
            if (content.getChildAt(i).getBackground() instanceof ColorDrawable) {
                overlay = (ViewGroup) content.getChildAt(i);
            }
        }
        assertEquals(Color.parseColor(MainActivity.appConfig.noInternetData.bgColor),
                ((ColorDrawable) overlay.getBackground()).getColor());
        WindowInsetsController bars = activity.getWindow().getDecorView().getWindowInsetsController();
        // While the overlay shows, the status bar uses light-bar icons.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, bars.getSystemBarsAppearance());
        // Black is set first so the later white proves the overlay's close sets it. The second
        // child of the overlay's first child is clicked as its close control.
        activity.getWindow().setStatusBarColor(Color.BLACK);
        ((ViewGroup) overlay.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void barsGoEdgeToEdgeAndIconsFollowColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StatusBarStyler styler = new StatusBarStyler(activity);
        styler.makeEdgeToEdge();
        // makeEdgeToEdge sets FLAG_FULLSCREEN and a transparent status bar.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        WindowInsetsController bars = activity.getWindow().getDecorView().getWindowInsetsController();
        // Light colours such as #FAFAFA and #FFEEDD turn on light icons for their bar. A dark
        // colour clears only that bar's flag and leaves the other bar's flag as it was.
        styler.setLightStatusBar(activity, "#FAFAFA");
        styler.setLightNavigationBar(activity, "#FFEEDD");
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, bars.getSystemBarsAppearance());
        styler.setLightStatusBar(activity, "#202020");
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, bars.getSystemBarsAppearance());
        styler.setLightNavigationBar(activity, "#000080");
        assertEquals(0, bars.getSystemBarsAppearance());
    }
}
