/*
 * One Function1 class provides shared callbacks chosen by a kind code. Kind 0 loads a URL into
 * MainActivity's WebView, kind 1 stores a RelativeLayout, kind 2 dispatches a JSON object and also
 * logs it in the page, and any other kind only dispatches.
 */
package app.bridge;

import android.widget.RelativeLayout;
import app.util.AppUtils;
import com.web2native.MainActivity;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;
import kotlin.Unit;

public final class NavigationCallback implements Function1 {
    public static final NavigationCallback urlHandler = new NavigationCallback(0);
    public static final NavigationCallback layoutHandler = new NavigationCallback(1);
    public static final NavigationCallback scriptHandler = new NavigationCallback(2);

    public final int kind;

    public NavigationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p)
    {
        switch (this.kind) {
            case 0:
                String str = (String) p;
                // The URL loads only if it passes AppUtils.shouldLoadUrl, then UrlFilter.isAllowed
                // against MainActivity.urlRules, and is not empty. The empty check runs last,
                // after the other two have already seen the string.
                if (AppUtils.shouldLoadUrl(str) && UrlFilter.isAllowed(str, MainActivity.urlRules) && !str.isEmpty()) {
                    MainActivity.webView.loadUrl(str);
                }

                return null;
            case 1:
                MainActivity.relativeLayout = (RelativeLayout) p;
                return null;

            case 2:
                JSONObject json = (JSONObject) p;
                WebBridge.dispatch(json);
                // The JSON text is placed directly as the argument of console.log. The javascript:
                // URL is loaded on the UI thread through LoadUrlRunnable.
                String script = "javascript:console.log(" + json + ");";
               WebBridge.activity.runOnUiThread(new LoadUrlRunnable(script));
                return Unit.INSTANCE;

            default:
                WebBridge.dispatch((JSONObject) p);
                return null;


        }
    }
}
