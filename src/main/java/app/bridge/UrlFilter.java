package app.bridge;

import app.core.WebViewHelper;

import java.util.ArrayList;

/**
 * Checks a URL against the configured in-app URL regexes.
 */
public final class UrlFilter {

    /**
     * With no rules every URL passes; otherwise the URL must match one of the regexes.
     */
    public static boolean isAllowed(String url, UrlRegexData rules) {
        if (rules == null || rules.internalRegex == null || rules.internalRegex.isEmpty()) {
            return true;
        }
        return WebViewHelper.findMatchingPatternIndex(url, new ArrayList<>(rules.internalRegex), new ArrayList<>()) != -1;
    }
}
