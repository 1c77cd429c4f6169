/*
 * Unit checks for small helpers, each run against a Robolectric application or activity. They
 * cover a cursor mapper that builds TransportContext rows, argument checks, installation-id file
 * writing, a notification cancel task, touch and dialog listeners, a fragment attach listener, two
 * activity result contracts and a click dispatcher. Apart from the shared application context,
 * each test builds its own objects.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ParentFragmentAttachListener;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.web2native.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallHandlersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void shareEntryMapperRowsAndChecks() {
        // Columns are id, backend name, an integer priority and an encoded extras string; the
        // mapper must turn the first row's extras into the asserted bytes and keep a null extras
        // as null.
        MatrixCursor c = new MatrixCursor(new String[] {"_id", "backend", "priority", "extras"});
        c.addRow(new Object[] {1, "cct", 0, "AQI="});
        c.addRow(new Object[] {2, "log", 2, null});
        // Priority 0 must map to DEFAULT and 2 to HIGHEST, as the assertions below check.
        List<?> rows = (List<?>) ShareEntryMapper.INSTANCE_ONE.loadTransportContexts(c);
        TransportContext first = (TransportContext) rows.get(0), second = (TransportContext) rows.get(1);
        assertEquals(2, rows.size());
        assertEquals("cct", first.getBackendName());
        assertEquals(Priority.DEFAULT, first.getPriority());
        assertArrayEquals(new byte[] {1, 2}, first.getExtras());
        assertEquals(Priority.HIGHEST, second.getPriority());
        assertNull(second.getExtras());
        // Equal min and max pass. A 0 min with a 3 max fails with a message starting "both", and a
        // min above the max fails with one naming minLines.
        ShareEntryMapper.requireValidLineRange(2, 2);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ShareEntryMapper.requireValidLineRange(0, 3)).getMessage().startsWith("both"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> ShareEntryMapper.requireValidLineRange(2, 1)).getMessage().startsWith("minLines 2"));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A plain Activity makes requireGoogleServerId throw NullPointerException.
        assertThrows(NullPointerException.class, () -> ShareEntryMapper.requireGoogleServerId(activity));
    }

    @Test
    public void fileUtilWritesAndReadsInstallationId() throws Exception {
        File f = new File(ctx.getFilesDir(), "installation");
        // Each writeUuid overwrites the file with a new random UUID, so two writes give different
        // 36-character lowercase hyphenated ids.
        FileUtil.INSTANCE.writeUuid(f);
        String id = FileUtil.INSTANCE.readFile(f);
        assertTrue(id.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        FileUtil.INSTANCE.writeUuid(f);
        String next = FileUtil.INSTANCE.readFile(f);
        assertEquals(36, next.length());
        assertNotEquals(id, next);
    }

    @Test
    public void cancelNotificationTaskCancelsOnlyIdOne() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        Notification n = new Notification.Builder(ctx, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        nm.notify(1, n);
        nm.notify(2, n);
        nm.notify("t", 1, n);
        // Only the untagged id 1 is cancelled; id 2 and the tag "t" with id 1 both remain.
        new CancelNotificationTask(nm).run();
        assertNull(shadowOf(nm).getNotification(1));
        assertNotNull(shadowOf(nm).getNotification(2));
        assertNotNull(shadowOf(nm).getNotification("t", 1));
    }

    @Test
    public void touchAndDismissListeners() {
        View v = new View(ctx);
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // ConstantTouchListener returns its constructor flag; ModeTouchListener.INSTANCE reports
        // the event as not handled, while one built with 0 reports it as handled.
        v.setOnTouchListener(new ConstantTouchListener(true));
        assertTrue(v.dispatchTouchEvent(e));
        v.setOnTouchListener(new ConstantTouchListener(false));
        assertFalse(v.dispatchTouchEvent(e));
        v.setOnTouchListener(ModeTouchListener.INSTANCE);
        assertFalse(v.dispatchTouchEvent(e));
        v.setOnTouchListener(new ModeTouchListener(0));
        assertTrue(v.dispatchTouchEvent(e));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog one = new AlertDialog.Builder(activity).show();
        // Both dismiss listeners close their dialog whatever button value is passed, here
        // BUTTON_NEGATIVE and 7.
        DismissClickListener.DISMISS_ONE.onClick(one, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog two = new AlertDialog.Builder(activity).show();
        DismissClickListener.DISMISS_TWO.onClick(two, 7);
        assertFalse(one.isShowing() || two.isShowing());
    }

    @Test
    public void fragmentAttachListenerNeedsItsTarget() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        // A listener built with a fragment lets the attach go through; after one built with null
        // is added, the next attach throws, and commitNow surfaces the exception.
        fm.addFragmentOnAttachListener(new ParentFragmentAttachListener(new Fragment()));
        fm.beginTransaction().add(new Fragment(), "a").commitNow();
        assertNotNull(fm.findFragmentByTag("a"));
        fm.addFragmentOnAttachListener(new ParentFragmentAttachListener(null));
        assertThrows(NullPointerException.class, () -> fm.beginTransaction().add(new Fragment(), "b").commitNow());
    }

    @Test
    public void contractResults() {
        UrlViewContract url = new UrlViewContract();
        // UrlViewContract maps RESULT_OK to 1 and both RESULT_CANCELED and RESULT_FIRST_USER to 0;
        // its intent is ACTION_VIEW on the given URL.
        assertEquals(1, url.parseResult(Activity.RESULT_OK, null));
        assertEquals(0, url.parseResult(Activity.RESULT_CANCELED, null));
        assertEquals(0, url.parseResult(Activity.RESULT_FIRST_USER, null));
        Intent view = url.createIntent(ctx, "https://x.test/");
        assertEquals(Intent.ACTION_VIEW + " https://x.test/", view.getAction() + " " + view.getDataString());
        LocationSettingsContract loc = new LocationSettingsContract();
        // LocationSettingsContract returns 332 for both result codes, with or without an intent,
        // and its own intent opens the location source settings.
        assertEquals(332, loc.parseResult(Activity.RESULT_OK, new Intent()));
        assertEquals(332, loc.parseResult(Activity.RESULT_CANCELED, null));
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", loc.createIntent(ctx, "").getAction());
    }

    @Test
    public void clickDispatcherRunsHolderActionOnActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = new View(activity);
        ActionHolder holder = new ActionHolder();
        // A click before holder.action is set has no visible effect; once the action is set, a
        // click passes the started activity to it, so the action is read at click time.
        v.setOnClickListener(new ClickDispatcher(holder, 1));
        v.performClick();
        List<MainActivity> got = new ArrayList<>();
        holder.action = got::add;
        v.performClick();
        assertEquals(List.of(activity), got);
    }
}
