package com.web2native.iap

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import org.json.JSONObject

/**
 * Screen shown when the app needs a purchase: it tells the user so. Nothing here grants one.
 */
class PurchaseAndSubscriptionActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this)
        message.text = "A purchase is needed to use this app."
        message.gravity = Gravity.CENTER
        setContentView(message)
    }

    companion object {
        /** Purchase state of a completed purchase (Play Billing's PurchaseState.PURCHASED). */
        const val PURCHASED = 1

        /**
         * Reads a purchase-query result such as {"purchases":[{"productId":"pro","purchaseState":1}]}.
         * True when any purchase in it is PURCHASED; pending or missing purchases do not count.
         */
        fun appPurchaseActive(result: JSONObject): Boolean {
            val purchases = result.optJSONArray("purchases") ?: return false
            for (i in 0 until purchases.length()) {
                if (purchases.optJSONObject(i)?.optInt("purchaseState") == PURCHASED) {
                    return true
                }
            }
            return false
        }
    }
}
