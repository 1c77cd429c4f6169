/*
 * Takes a date from a DatePickerDialog and writes it into the shared Calendar. It then hands a
 * JSON result to the script handler from NavigationCallback, holding success, type
 * DATE_TIME_PICKER, the date string and the calendar's millisecond timestamp.
 */
package app.bridge;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerJsonListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    /**
     * Read from NavigationCallback.scriptHandler once, when the listener is built; a later change
     * to that static field is not seen.
     */
    public final Function1 callback = NavigationCallback.scriptHandler;

    public DatePickerJsonListener(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        JSONObject jsonObject = new JSONObject();
        try {
            Calendar calendar = this.calendar;
            Function1 callback = this.callback;
            // A null handler throws here, before the calendar is changed.
            Intrinsics.checkNotNullParameter(callback, "$callback");
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            jsonObject.put("success", true);
            jsonObject.put("type", "DATE_TIME_PICKER");
            // The picker's zero-based month is sent one-based and unpadded, so 5 March 2024 is
            // sent as "2024-3-5".
            jsonObject.put("date", year + "-" + (month + 1) + "-" + dayOfMonth);
            // Hour, minute and smaller fields keep what the calendar already held, so the
            // timestamp includes them; it is sent as a string.
            jsonObject.put("timestamp", String.valueOf(calendar.getTimeInMillis()));

            callback.invoke(jsonObject);
        } catch (Throwable th) {
            // JSONException from put is a checked exception, so rethrow passes it on unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so a checked throwable can be
        // thrown without being declared.
        throw (T) thrown;
    }
}
