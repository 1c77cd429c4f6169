/*
 * First step of a two-step date and time pick. The chosen date goes into the shared Calendar, and
 * then a 12-hour TimePickerDialog opens on the host activity. A DateTimePickerTimeListener
 * receives the calendar, the script handler and the chosen date to finish the pick.
 */
package app.bridge;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.wnapp.id1717452698061.R;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ActivityHolder host;
    public final Calendar calendar;
    /**
     * Taken from NavigationCallback.scriptHandler when the listener is created, and forwarded
     * unchanged to the time step.
     */
    public final Function1 callback = NavigationCallback.scriptHandler;

    public DateTimePickerListener(Calendar calendarParam, ActivityHolder activityHolderParam) {
        this.calendar = calendarParam;
        this.host = activityHolderParam;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        ActivityHolder host = this.host;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Read after the date is set, so the time picker opens at the hour and minute the calendar
        // already held.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // After the date, the time is picked.
        new TimePickerDialog(host.activity, R.style.DatePickerStyle, new DateTimePickerTimeListener(this.calendar, this.callback, year, month, dayOfMonth), hour, minute, false).show();
    }
}
