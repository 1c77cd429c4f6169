/*
 * Runs MainActivity under Robolectric and checks how its WebView clients answer browser prompts:
 * HTTP auth dialogs, file chooser sheets, camera and location permission flows, and links that
 * leave the page. Each test feeds a prompt through the WebView's client or chrome client and idles
 * the main looper so posted work runs. It then reads started activities, permission requests and
 * dialogs from the activity shadow. Every file chooser answer lands in one shared list in call
 * order, so the index checks depend on the order in which prompts were answered.
 */
package com.web2native;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.widget.EditText;

import app.bridge.FileChooserSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewPromptsTest {
    private MainActivity activity;
    private ShadowActivity shadow;
    /**
     * Holds each Uri[] the chooser callback receives, null for a closed or refused prompt, in
     * arrival order; the tests index it 0, 1, 2 by the order of their prompts.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private final ValueCallback<Uri[]> files = answers::add;
    /**
     * The Uri every faked picker or camera screen hands back as its result.
     */
    private final Uri picked = Uri.parse("content://media/1");

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Idles the main looper so work posted during setup runs before the started activities are
        // drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one started activity, so the empty loop clears those launched at start
        // and later checks see only what the test itself caused.
        while (shadow.getNextStartedActivityForResult() != null) { } // the start's own screens
    }

    @After
    public void reset() {
        FileChooserSheet.Companion.deliver(null);
    }

    private WebChromeClient chrome() {
        return shadowOf(MainActivity.webView).getWebChromeClient();
    }

    private void choose(boolean capture, String... accept) {
        // Open mode with the given accept types and capture flag; title, filename hint and intent
        // are null, so the activity must build its own intent from the accept types.
        chrome().onShowFileChooser(MainActivity.webView, files, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return accept; }
            public boolean isCaptureEnabled() { return capture; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the option with this text in the latest sheet. */
    private void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the newest dialog's decor view for views showing this text; get(0) throws if no
        // option carries it.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the next launched activity with this Uri and returns its intent. */
    private Intent answer(Uri uri) {
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(intent, uri == null ? 0 : -1, new Intent().setData(uri));
        return intent;
    }

    private void permissionResult(int result) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Pops the activity the permission request started, so it is not mistaken for the camera
        // or settings intent checked next.
        shadow.getNextStartedActivityForResult(); // the system's permission screen
        int[] results = new int[request.requestedPermissions.length];
        // Only the last entry is set; the rest stay 0, which equals PERMISSION_GRANTED, so for two
        // permissions and DENIED the array is {0, -1}.
        results[results.length - 1] = result;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void httpAuthProceedsWithTypedCredentialsOrDismisses() {
        List<String> calls = new ArrayList<>();
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override public void proceed(String user, String password) { calls.add(user + ":" + password); }
            @Override public void cancel() { calls.add("cancel"); }
        };
        shadowOf(MainActivity.webView).getWebViewClient().onReceivedHttpAuthRequest(MainActivity.webView, handler, "site", "realm");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText("bob");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("bob:"), calls);

        shadowOf(MainActivity.webView).getWebViewClient().onReceivedHttpAuthRequest(MainActivity.webView, handler, "site", "realm");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button must close the dialog, and the list must still hold only "bob:", so
        // that button adds neither a proceed nor a cancel entry.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("bob:"), calls);
    }

    @Test
    public void fileChooserAnswersPickedFileOrNullWhenClosed() {
        choose(false, "image/*");
        click("Files");
        assertEquals(Intent.ACTION_GET_CONTENT, answer(picked).getAction());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        // Dismissing either sheet without choosing must answer null, leaving picked followed by
        // two nulls.
        for (boolean capture : new boolean[]{false, true}) { // the files sheet, then the capture sheet
            choose(capture, "image/*");
            ShadowDialog.getLatestDialog().dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, answers.size());
        assertNull(answers.get(1));
        assertNull(answers.get(2));
    }

    @Test
    public void acceptTypesPickTheMimeType() {
        String[][] accepts = {{"video/mp4"}, {".PNG, .jpg"}, {"image/*", "video/*"}, {""}};
        String[] mimes = {"video/*", "image/*", "*/*", "*/*"};
        for (int i = 0; i < accepts.length; i++) {
            choose(false, accepts[i]);
            click("Files");
            assertEquals(mimes[i], shadow.getNextStartedActivityForResult().intent.getType());
        }
    }

    @Test
    public void captureUsesCameraWhenPermittedElseAsksFirst() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        choose(true, "video/*");
        click("Video");
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answer(picked).getAction());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        choose(true, "video/*");
        click("Video");
        // With the camera denied, tapping Video asks for CAMERA first instead of launching the
        // capture screen.
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        permissionResult(PackageManager.PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, answer(picked).getAction());
        assertArrayEquals(new Uri[]{picked}, answers.get(1));

        choose(true, "video/*");
        click("Video");
        permissionResult(PackageManager.PERMISSION_DENIED);
        // A refused camera permission launches nothing and answers the chooser with null.
        assertNull(shadow.getNextStartedActivityForResult());
        assertNull(answers.get(2));
    }

    @Test
    public void geolocationGrantsWithPermissionAndAsksForItOrForLocationOn() {
        List<String> calls = new ArrayList<>();
        LocationManager location = activity.getSystemService(LocationManager.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(location).setLocationEnabled(true);
        // Each callback records origin plus the allow flag; with coarse permission and location
        // on, the origin is allowed at once and no screen opens.
        chrome().onGeolocationPermissionsShowPrompt("https://a.test", (o, allow, retain) -> calls.add(o + allow));
        assertEquals(List.of("https://a.test" + true), calls);
        assertNull(shadow.getNextStartedActivityForResult());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(location).setLocationEnabled(false);
        chrome().onGeolocationPermissionsShowPrompt("https://b.test", (o, allow, retain) -> calls.add(o + allow));
        // Granting permission allows the origin, and since location is off, the location settings
        // screen is then opened.
        permissionResult(PackageManager.PERMISSION_GRANTED);
        assertEquals("https://b.test" + true, calls.get(1));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadow.getNextStartedActivityForResult().intent.getAction());

        chrome().onGeolocationPermissionsShowPrompt("https://c.test", (o, allow, retain) -> calls.add(o + allow));
        // A refused permission denies the origin and opens no settings screen.
        permissionResult(PackageManager.PERMISSION_DENIED);
        assertEquals("https://c.test" + false, calls.get(2));
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void linksToOtherAppsOpenOutsideAndWebLinksStay() {
        assertTrue(follow("tel:123"));
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("tel:123"), intent.getData());

        // An upper-case HTTPS scheme still counts as a web link, so the WebView keeps it and
        // nothing is launched.
        assertFalse(follow("HTTPS://a.test/page"));
        assertNull(shadow.getNextStartedActivityForResult());
    }

    private boolean follow(String url) {
        // The proxy returns the parsed Uri for every method call, so getUrl yields it; a method
        // with another return type would fail its cast.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
        return shadowOf(MainActivity.webView).getWebViewClient().shouldOverrideUrlLoading(MainActivity.webView, request);
    }
}
