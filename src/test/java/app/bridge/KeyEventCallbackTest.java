/*
 * Checks how the activity hands key presses to the web page. For a media key it first evaluates a
 * script asking whether the page defines handleKeyEvent, and the callback on that answer decides
 * what follows. Each test puts a recording WebView into MainActivity.webView so the dispatched
 * keys can be counted. The after-hook puts WebBridge.webView back so later tests see the usual
 * view.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.web2native.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class KeyEventCallbackTest {
    /** Robolectric's WebView drops key events; this one keeps the codes of those dispatched to it. */
    static final class KeyRecorder extends WebView {
        final List<Integer> keys = new ArrayList<>();

        KeyRecorder(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Key-up events are stored as null, so a list holding only the key code shows that
            // exactly one down event arrived; returning true marks every event as handled.
            keys.add(event.getAction() == KeyEvent.ACTION_DOWN ? event.getKeyCode() : null);
            return true;
        }
    }

    @After
    public void restoreWebView() {
        MainActivity.webView = WebBridge.webView;
    }

    private static KeyRecorder pressOn(MainActivity activity, int keyCode) {
        KeyRecorder page = new KeyRecorder(activity);
        MainActivity.webView = page;
        // onKeyDown is called directly with a down event, so no key-up passes through the
        // activity.
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return page;
    }

    @Test
    public void mediaKeyGoesToThePageThatHandlesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyRecorder page = pressOn(activity, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        ShadowWebView web = shadowOf(page);
        assertEquals("typeof handleKeyEvent === 'function'", web.getLastEvaluatedJavascript());
        // Answering "true" makes the callback call handleKeyEvent with the name from
        // keyCodeToString, and the recorder shows the key was also dispatched to the view once.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        assertEquals("handleKeyEvent('" + KeyEvent.keyCodeToString(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) + "')",
                web.getLastEvaluatedJavascript());
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE), page.keys);
    }

    @Test
    public void keyNotHandledByPageAndKeyMinusOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyRecorder page = pressOn(activity, KeyEvent.KEYCODE_MEDIA_NEXT);
        ShadowWebView web = shadowOf(page);
        // With "false" no handleKeyEvent call follows, yet the key is still dispatched to the view
        // once and no toast appears.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("false");
        assertEquals("typeof handleKeyEvent === 'function'", web.getLastEvaluatedJavascript());
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_NEXT), page.keys);
        assertNull(ShadowToast.getLatestToast());

        // A callback built with key code -1 shows the error toast on "false" and dispatches
        // nothing to the recorder, whose count stays at one.
        new KeyEventCallback("KEYCODE_UNKNOWN", -1).onReceiveValue("false");
        assertEquals("Media Player not working", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.keys.size());

        // Other keys are not asked about.
        assertNull(shadowOf(pressOn(activity, KeyEvent.KEYCODE_A)).getLastEvaluatedJavascript());
    }
}
