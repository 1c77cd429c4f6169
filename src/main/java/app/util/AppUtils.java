package app.util;

import java.util.Locale;

public final class AppUtils {

    /**
     * Web pages (http, https) and the bundled pages (file) load in the WebView. Other schemes,
     * such as tel:, mailto: or intent:, belong to other apps, and null has nothing to load.
     */
    public static boolean shouldLoadUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://");
    }
}
