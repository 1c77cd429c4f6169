/*
 * Handles a string result passed to this ValueCallback for one key: on "true" it calls the page's
 * handleKeyEvent with the key name, and in either case dispatches a key-down for keyCode to the
 * shared WebView, except that a keyCode of -1 with any other result shows a toast and dispatches
 * nothing.
 */
package app.bridge;

import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.web2native.MainActivity;

public final class KeyEventCallback implements ValueCallback {
    public final String key;
    public final int keyCode;

    public KeyEventCallback(String key, int keyCode) {
        this.key = key;
        this.keyCode = keyCode;
    }

    @Override
    public void onReceiveValue(Object value) {
        String key = this.key;
        int keyCode = this.keyCode;
        // Only the exact text "true" takes the first branch; null or anything else falls through.
        String result = (String) value;
        WebView webView;
        KeyEvent event;
        // "true" means the page handles the key itself.
        if ("true".equals(result)) {
            MainActivity.webView.evaluateJavascript("handleKeyEvent('" + key + "')", null);
            webView = MainActivity.webView;
            event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        } else {
            if (keyCode == -1) {
                Toast.makeText(MainActivity.appContext, "Media Player not working", Toast.LENGTH_SHORT).show();
                return;
            }
            webView = MainActivity.webView;
            event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        }
        webView.dispatchKeyEvent(event);
    }
}
