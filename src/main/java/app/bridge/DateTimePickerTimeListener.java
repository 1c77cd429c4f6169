/*
 * Finishes a date-and-time pick. It takes the year, month and day captured at construction, adds
 * the hour and minute from the time dialog, and passes a JSON result to the stored callback. The
 * callback receives success, type, date, time and timestamp fields.
 */
package app.bridge;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import kotlin.jvm.functions.Function1;
import java.util.Calendar;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public final class DateTimePickerTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final Function1 callback;
    public final int year;
    public final int month;
    public final int day;

    public DateTimePickerTimeListener(Calendar calendar, Function1 callback, int year, int month, int day) {

        super();

        this.calendar = calendar;
        this.callback = callback;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        try {
            Calendar cal = this.calendar;
            Function1 callback= this.callback;
            int year= this.year;
            int month = this.month;
            int day = this.day;

            // Only HOUR_OF_DAY and MINUTE are set here. As a result, "timestamp" uses whatever
            // date the calendar already holds.
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, minute);
            Date localTime = cal.getTime();
            // Prints the adjusted calendar time to standard output.
            System.out.println(localTime);
            JSONObject resultJson = new JSONObject();
            resultJson.put("success", true);
            resultJson.put("type", "DATE_TIME_PICKER");
            // Values are joined with no zero padding; the picker's zero-based month is sent
            // one-based.
            resultJson.put("date",String.valueOf(year)+"-"+String.valueOf(month + 1)+"-"+String.valueOf(day));
            // Neither part is zero-padded: hour 9, minute 5 gives "9:5".
            resultJson.put("time", String.valueOf(hour) + ":" + String.valueOf(minute));
            // The timestamp is the calendar's epoch milliseconds, sent as a string instead of a
            // number.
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
        // The cast to T is erased at runtime, so it cannot fail, and the compiler does not require
        // callers to declare the checked exception.
        throw (T) thrown;
    }
}
