/*
 * Drives MainActivity under Robolectric through three flows: ad banners in their containers, the
 * startup purchase check, and SMS consent broadcasts. Work the activity posts to the main looper
 * only runs when the tests idle that looper, so each check comes after an idle or idleFor.
 * BillingStandIn decides whether startup sees a purchase and is reset after each test. Outcomes
 * are read from the activity's public fields, the views' parents and the activities started for a
 * result.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.billing.BillingStandIn;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.web2native.MainActivity;
import com.web2native.iap.PurchaseAndSubscriptionActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class AdsPurchaseSmsTest {
    @After
    public void reset() {
        // Cleared after each test so a purchase set by one test does not carry into the next.
        BillingStandIn.setPurchasedForTest(null);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bannerShowsAtStartAndClearEmptiesBothContainers() {
        MainActivity activity = start();
        // delaySeconds 0: the banner is shown on the main looper's next turn, in bannerContainer
        assertSame(activity.bannerView, activity.bannerContainer.getChildAt(0));
        assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());
        MainActivity.relativeLayout.addView(new View(activity));
        MainActivity.relativeLayout.setVisibility(View.VISIBLE);
        activity.adBannerController.clearAdContainers();
        // clearAdContainers must both hide and empty two containers: the activity's
        // bannerContainer and the static relativeLayout, filled here by hand.
        for (ViewGroup container : new ViewGroup[]{activity.bannerContainer, MainActivity.relativeLayout}) {
            assertEquals(View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void delayedBannerWaitsItsSecondsThenLiftsBar() {
        MainActivity activity = start();
        // Idling first runs the startup banner work, so only the delayed banner below is still
        // pending.
        shadowOf(getMainLooper()).idle();
        AdBannerController controller = activity.adBannerController;
        controller.delaySeconds = 3;
        View banner = new View(activity);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        controller.new AdTapCallback().invoke(banner);
        // At 2999 ms of the 3 s delay the banner is still detached; one more millisecond reaches
        // 3000 ms and attaches it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(banner.getParent());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(activity.bannerContainer, banner.getParent());
        // the bar sits its default 10dp plus the laid-out 50dp banner above the bottom (mdpi)
        assertEquals(60, ((ViewGroup.MarginLayoutParams) activity.bottomSheetMenu.bottomBar.getLayoutParams()).bottomMargin);
    }

    @Test
    public void noActivePurchaseOpensPurchaseScreen() throws Exception {
        MainActivity activity = start();
        // Startup found no purchase, so the purchase screen was started for a result.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PurchaseAndSubscriptionActivity.class.getName(), started.intent.getComponent().getClassName());
        assertFalse(activity.hasPurchase);
        // a pending purchase does not count
        new PurchaseCheckCallback(activity).invoke(new JSONObject("{\"purchases\":[{\"purchaseState\":2}]}"));
        // purchaseState 2 is not PURCHASED (1), so the screen is started again.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // a held subscription passes without the screen
        activity.hasSubscription = true;
        new PurchaseCheckCallback(activity).invoke(new JSONObject("{\"purchases\":[]}"));
        // An empty purchase list passes here only because hasSubscription is set.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.hasPurchase);
    }

    @Test
    public void activePurchaseIsVerifiedWithoutPurchaseScreen() {
        // Set before start() so the check at startup already sees the purchase.
        BillingStandIn.setPurchasedForTest("pro");
        MainActivity activity = start();
        assertTrue(activity.hasPurchase);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void smsConsentStartsOnlyForStatusSuccess() {
        MainActivity activity = start();
        // Drops activities started during startup, so only starts caused by the SMS broadcasts are
        // seen.
        shadowOf(activity).clearNextStartedActivities();
        Intent consent = new Intent("consent");
        sms(activity, 15, consent);
        sms(activity, 13, consent);
        activity.smsReceiver.onReceive(activity, new Intent("other"));
        // Non-zero statuses and a broadcast with another action start nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        sms(activity, 0, consent);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("consent", started.intent.getAction());
        // Status 0 starts the consent intent carried in the broadcast, with request code 200.
        assertEquals(200, started.requestCode);
        // the SMS the user agreed to share goes to the page
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "code 1234"));
        // Idling runs the main-looper work that passes the shared message to the page's
        // JavaScript.
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(MainActivity.webView).getLastEvaluatedJavascript().contains("code 1234"));
    }

    /** As Play services sends it: Robolectric delivers to a receiver registered with a permission only a broadcast sent with it. */
    private static void sms(MainActivity activity, int status, Intent consent) {
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(status))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        // Idling delivers the broadcast, which Robolectric queues on the main looper, to the
        // receiver.
        shadowOf(getMainLooper()).idle();
    }
}
