/*
 * A Runnable that loads a stored URL into WebBridge.webView, printing any exception's stack trace
 * instead of letting it propagate.
 */
package app.bridge;

public final class LoadUrlRunnable implements Runnable {
    public final String url;

    public LoadUrlRunnable(String str) {
        this.url = str;
    }

    @Override
    public void run() {
        try {
            WebBridge.webView.loadUrl(this.url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
