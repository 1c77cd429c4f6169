/*
 * Keeps the HttpAuthHandler from a WebView authentication request so dialog listeners can later
 * proceed with it.
 */
package app.bridge;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

public final class HttpAuthHolder {
    public final HttpAuthHandler handler;

    public HttpAuthHolder(WebView webViewParam, HttpAuthHandler httpAuthHandler) {
        this.handler = httpAuthHandler;
    }
}
