/*
 * Robolectric tests that drive MainActivity's page bridge and start-up the way the page and the
 * launcher would. Each test builds the activity, which fills static fields on MainActivity such as
 * webView, appConfig, urlRules and navigationLoader, and the helpers read those statics through
 * the WebView shadow. A picker request enters through the "WebBridge" JavaScript interface. The
 * main looper is then idled so the dialog appears, and the positive button is clicked. The result
 * is read back from both the last loaded URL and the last evaluated script.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.web2native.MainActivity;
import com.wnapp.id1717452698061.R;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Runs after every test because urlRules is static and shared across tests.
     * urlHandlerLoadsOnlyAllowedUrls sets it to null, so later tests would otherwise start without
     * the configured rules.
     */
    @After
    public void restoreRules() {
        MainActivity.urlRules = MainActivity.appConfig.regexInternalExternal;
    }

    /**
     * Returns the shadow of the static WebView that the most recently built activity set. It only
     * makes sense after setup() has run in the current test.
     */
    private static ShadowWebView web() {
        return shadowOf(MainActivity.webView);
    }

    /** Asks for a picker as the page does, through the JavaScript interface MainActivity added. */
    private static AlertDialog ask(String mode) throws Exception {
        ((WebBridge) web().getJavascriptInterface("WebBridge"))
                .postMessage("{\"type\":\"DATE_TIME_PICKER\",\"mode\":\"" + mode + "\"}");
        // The dialog appears only after the main looper runs the tasks postMessage queued. Without
        // idling, getLatestDialog could return no dialog or one from an earlier request.
        shadowOf(getMainLooper()).idle();
        // Callers narrow this to DatePickerDialog or TimePickerDialog according to the mode they
        // asked for.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the positive button as a user confirming the picker. The looper is then idled so the
     * click's posted result reaches the WebView.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The result as logged to the page console; the same JSON must have been dispatched to the page. */
    private static JSONObject result() throws Exception {
        String logged = web().getLastLoadedUrl();
        assertTrue(logged, logged.startsWith("javascript:console.log(") && logged.endsWith(");"));
        // The prefix "javascript:console.log(" is 23 characters and the suffix ");" is 2, so this
        // substring is exactly the JSON between them.
        String json = logged.substring(23, logged.length() - 2);
        // The evaluated script must carry the identical JSON text, so the console log and the
        // nativeResult event cannot disagree.
        assertEquals("window.dispatchEvent(new CustomEvent('nativeResult', {detail: " + json + "}))",
                web().getLastEvaluatedJavascript());
        JSONObject result = new JSONObject(json);
        assertTrue(result.getBoolean("success"));
        assertEquals("DATE_TIME_PICKER", result.getString("type"));
        return result;
    }

    /** The result's timestamp holds the given calendar fields (YEAR, MONTH, ... pairs). */
    private static void assertTimestamp(JSONObject result, int... fieldValues) throws Exception {
        // Reads the timestamp as milliseconds in the default time zone, so the field checks
        // compare against the local calendar the picker used.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(result.getString("timestamp")));
        // fieldValues alternate a Calendar field constant and its expected value. An odd count
        // would index past the end on the last pair.
        for (int i = 0; i < fieldValues.length; i += 2) {
            assertEquals(fieldValues[i + 1], calendar.get(fieldValues[i]));
        }
    }

    @Test
    public void pageAsksForDateAndGetsItBack() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        DatePickerDialog dialog = (DatePickerDialog) ask("date");
        // Months are zero-based, so 2 is March. The page therefore gets "2024-3-5", unpadded,
        // while the timestamp's MONTH field stays 2.
        dialog.updateDate(2024, 2, 5);
        ok(dialog);
        JSONObject result = result();
        assertEquals("2024-3-5", result.getString("date"));
        // Date mode leaves the time key out entirely rather than sending it empty.
        assertFalse(result.has("time"));
        assertTimestamp(result, Calendar.YEAR, 2024, Calendar.MONTH, 2, Calendar.DAY_OF_MONTH, 5);
    }

    @Test
    public void timeAndDateTimeModes() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TimePickerDialog time = (TimePickerDialog) ask("time");
        // 9:05 comes back as "9:5" because hour and minute are not zero-padded.
        time.updateTime(9, 5);
        ok(time);
        JSONObject result = result();
        assertEquals("9:5", result.getString("time"));
        assertFalse(result.has("date"));
        // Only hour and minute are checked, since the date part in time mode is whatever the
        // picker started from.
        assertTimestamp(result, Calendar.HOUR_OF_DAY, 9, Calendar.MINUTE, 5);

        // In datetime mode the date picker opens first. Confirming it opens the time picker, and
        // the result is sent only after both are confirmed.
        DatePickerDialog date = (DatePickerDialog) ask("datetime");
        // Month 11 is December, hence "2023-12-31" in the result.
        date.updateDate(2023, 11, 31);
        ok(date);
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(time.isShowing());
        time.updateTime(23, 45);
        ok(time);
        result = result();
        assertEquals("2023-12-31", result.getString("date"));
        assertEquals("23:45", result.getString("time"));
        assertTimestamp(result, Calendar.YEAR, 2023, Calendar.MONTH, 11, Calendar.DAY_OF_MONTH, 31,
                Calendar.HOUR_OF_DAY, 23, Calendar.MINUTE, 45);
    }

    @Test
    public void pageHandOffsFromTheStart() throws Exception {
        // An openURL extra given at launch replaces the home URL as the first page loaded.
        String url = "file:///android_asset/shop/home.html";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("openURL", url)).setup().get();
        assertEquals(url, web().getLastLoadedUrl());
        // Start-up also copies appConfig's navigationLoader into the static field and points
        // relativeLayout at the top ad container. The assertSame checks prove these are the same
        // instances, not copies.
        assertNotNull(MainActivity.navigationLoader);
        assertSame(MainActivity.appConfig.navigationLoader, MainActivity.navigationLoader);
        assertSame(activity.findViewById(R.id.adContainerTop), MainActivity.relativeLayout);

        // Calls the chrome client directly, as the WebView would when a page title arrives.
        // MainActivity keeps the title in the static pageTitle.
        web().getWebChromeClient().onReceivedTitle(MainActivity.webView, "Shop");
        assertEquals("Shop", MainActivity.pageTitle);
        // jsonHandler (the SMS consent result) runs in AdsPurchaseSmsTest.smsConsentStartsOnlyForStatusSuccess.
    }

    @Test
    public void urlHandlerLoadsOnlyAllowedUrls() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // This is the baseline: whatever start-up loaded. Every refused openURL must leave it as
        // the last loaded URL.
        String home = web().getLastLoadedUrl();
        // Outside the configured internalRegex, and empty.
        for (String url : new String[]{"https://example.com/", ""}) {
            // newIntent delivers the extra to the already running activity, as a second launch
            // would.
            controller.newIntent(new Intent().putExtra("openURL", url));
            assertEquals(home, web().getLastLoadedUrl());
        }
        // Without rules the filter passes all, so only shouldLoadUrl refuses another scheme.
        MainActivity.urlRules = null;
        // A tel: URL is still refused with no rules, while the https URL below now loads.
        controller.newIntent(new Intent().putExtra("openURL", "tel:123"));
        assertEquals(home, web().getLastLoadedUrl());
        controller.newIntent(new Intent().putExtra("openURL", "https://example.com/"));
        assertEquals("https://example.com/", web().getLastLoadedUrl());
    }
}
