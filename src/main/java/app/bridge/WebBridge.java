/*
 * Links page JavaScript to native features. postMessage runs on a WebView background thread,
 * parses the request there and hands it to the UI thread. On the UI thread, open switches on the
 * request's type to show a date or time picker, an image or video popup, a full-screen video or a
 * file share. dispatch carries results back by evaluating a script in the WebView. The two static
 * fields are state shared by both directions.
 */
package app.bridge;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.web2native.ShareFile;
import com.wnapp.id1717452698061.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * The page's way into the app: the page calls {@code WebBridge.postMessage(json)}; results go back
 * to the page as a {@code nativeResult} event whose detail is the result JSON.
 */
public final class WebBridge {
    /**
     * MainActivity.onCreate assigns both before it registers this bridge and before the first page
     * loads, so dispatch and open can rely on them.
     */
    public static WebView webView;
    public static Activity activity;

    public static void dispatch(JSONObject result) {
        // JSONObject.toString produces an object literal, which is also valid JavaScript, so it
        // can be pasted into the script as the event detail.
        String script = "window.dispatchEvent(new CustomEvent('nativeResult', {detail: " + result + "}))";
        // evaluateJavascript has to run on the UI thread, and dispatch can be called from other
        // threads.
        activity.runOnUiThread(() -> webView.evaluateJavascript(script, null));
    }

    /** A request from the page: its "type" names the feature to open. */
    @JavascriptInterface
    public void postMessage(String message) throws JSONException {
        // A malformed message throws JSONException here, on the calling thread, and nothing is
        // scheduled on the UI thread.
        JSONObject request = new JSONObject(message);
        activity.runOnUiThread(() -> open(request));
    }

    static void open(JSONObject request) {
        Calendar calendar = Calendar.getInstance();
        // A missing type reads as an empty string, which matches no case, so the request is
        // ignored.
        switch (request.optString("type")) {
            case "DATE_TIME_PICKER":
                // The mode defaults to "date". "time" opens a time picker, "datetime" opens a date
                // picker with DateTimePickerListener, and any other mode opens a date picker with
                // DatePickerJsonListener.
                String mode = request.optString("mode", "date");
                if (mode.equals("time")) {
                    // The false argument selects the 12-hour clock, and the dialog opens at the
                    // current hour and minute.
                    new TimePickerDialog(activity, R.style.DatePickerStyle, new TimePickerListener(calendar),
                            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
                    return;
                }
                DatePickerDialog.OnDateSetListener listener = mode.equals("datetime")
                        ? new DateTimePickerListener(calendar, new ActivityHolder(activity))
                        : new DatePickerJsonListener(calendar);
                new DatePickerDialog(activity, R.style.DatePickerStyle, listener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case "IMAGE_POPUP":
                new ImagePopup(activity, request.optString("url"),
                        new ImagePopupConfig(new ImagePopupStyle(request.optString("size")))).show();
                return;
            case "VIDEO_POPUP":
                new VideoPopup(activity, request.optString("url"), new VideoConfig(new VideoSize(request.optString("size")))).show();
                return;
            case "VIDEO_SCREEN":
                new VideoScreen(activity, request.optString("url")).show();
                return;
            case "SHARE_FILE":
                ShareFile.share((ComponentActivity) activity, request.optString("name"),
                        Base64.decode(request.optString("content"), Base64.DEFAULT));
                return;
            default:
        }
    }
}
