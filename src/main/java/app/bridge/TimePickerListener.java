/*
 * Writes the chosen hour and minute into the given calendar. It then sends a JSON result with
 * success, type, time and timestamp fields, but no date field, to a fixed callback.
 */
package app.bridge;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import kotlin.jvm.functions.Function1;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final Function1 callback;

    public TimePickerListener(Calendar calendar) {

        // The callback is always NavigationCallback.scriptHandler. Each result is therefore
        // dispatched through WebBridge and also logged in the page.
        Function1 handler = NavigationCallback.scriptHandler;

        this.calendar = calendar;
        this.callback = handler;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute)
    {
        try {
            Calendar cal = this.calendar;
            Function1 callback= this.callback;


            // The calendar is changed in place, so the caller's instance sees the new time.
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            JSONObject resultJson = new JSONObject();
            resultJson.put("success", true);
            resultJson.put("type", "DATE_TIME_PICKER");
            // No zero padding: hour 7, minute 3 gives "7:3".
            resultJson.put("time", String.valueOf(hour) + ":" + String.valueOf(minute));
            resultJson.put("timestamp", String.valueOf(cal.getTimeInMillis()));
            callback.invoke(resultJson);
        } catch (JSONException e) {
            // JSONException is thrown on unchanged, even though onTimeSet declares no checked
            // exceptions.
            throw rethrow(e);
        }

    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail, and callers need not declare the
        // checked exception.
        throw (T) thrown;
    }
}
