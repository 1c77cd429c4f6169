// STAND-IN for the store's billing service: answers "no purchase" (README, "Stand-ins").
package app.billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the store's billing service: the real billing client is not part of this build.
 * A purchase query answers {"purchases":[]}, an account that owns nothing. Only a test's own call
 * to setPurchasedForTest makes one purchase active; nothing in the app sets it.
 */
public final class BillingStandIn {

    private static String purchasedProductId;

    /**
     * For tests only: the next queries report productId as purchased; null clears it again.
     */
    public static void setPurchasedForTest(String productId) {
        purchasedProductId = productId;
    }

    /**
     * Answers at once, on the calling thread, with {"purchases":[...]}: each purchase has
     * "productId" and "purchaseState" (1 = PURCHASED).
     */
    public static void queryPurchases(Function1<? super JSONObject, ?> callback) {
        JSONObject result = new JSONObject();
        JSONArray purchases = new JSONArray();
        try {
            if (purchasedProductId != null) {
                JSONObject purchase = new JSONObject();
                purchase.put("productId", purchasedProductId);
                purchase.put("purchaseState", 1);
                purchases.put(purchase);
            }
            result.put("purchases", purchases);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.invoke(result);
    }
}
