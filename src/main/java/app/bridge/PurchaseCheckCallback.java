/*
 * Receives a JSON purchase result and chooses one of two paths. If no app purchase is active and
 * MainActivity records neither a purchase nor a subscription, it launches the purchase flow
 * through purchaseLauncher; otherwise it runs PurchaseVerifiedRunnable on the UI thread.
 */
package app.bridge;

import android.webkit.WebView;

import com.web2native.MainActivity;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PurchaseCheckCallback implements Function1 {
    public final MainActivity activity;

    public PurchaseCheckCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        JSONObject result = (JSONObject) obj;
        WebView webView = MainActivity.webView;

        // If any one of the three checks is true the launch is skipped, so a recorded purchase or
        // subscription counts even when the result shows nothing active.
        if (!PurchaseAndSubscriptionActivity.Companion.appPurchaseActive(result) && !mainActivity.hasPurchase && !mainActivity.hasSubscription) {
            mainActivity.purchaseLauncher.launch(Unit.INSTANCE);
        } else {
            MainActivity.instance.runOnUiThread(new MainActivity.PurchaseVerifiedRunnable(mainActivity));
        }
        return Unit.INSTANCE;
    }
}
