/*
 * Manages two banner ad containers, one at the bottom and one at the top, and owns a BannerAd
 * built for the given context and activity. When BannerAd invokes its tap callback with a view,
 * the controller posts a ViewRunnable for that view on a main-thread Handler, delayed by
 * delaySeconds. clearAdContainers hides both containers and empties them.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.ads.BannerAd;
import app.tasks.ViewRunnable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.json.JSONObject;

public final class AdBannerController {

    public final Context context;
    public final RelativeLayout adContainer;
    public final RelativeLayout adContainerTop;
    public final JSONObject jsonParams = new JSONObject();
    public String lastMessage;
    /**
     * Bound to the main looper, so the delayed tasks run on the UI thread, where view changes have
     * to be made.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<String> tags = new ArrayList<>();
    public BannerAd adView;
    public List<AdEntry> pendingItems;
    /**
     * Delay in seconds before a tapped view's task runs; it defaults to 0, which posts the task
     * for the next turn of the main queue, while 3 gives a 3000 ms delay.
     */
    public int delaySeconds;

    public AdBannerController(Context context, Activity activity, RelativeLayout adContainer, RelativeLayout topAdContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(topAdContainer, "adContainerTop");
        this.context = context;
        this.adContainer = adContainer;
        this.adContainerTop = topAdContainer;
        // The callback is an inner class, so it reads delaySeconds at tap time rather than at
        // construction.
        this.adView = new BannerAd(context, activity, new AdTapCallback());
    }

    /**
     * Hides each container before removing its children; calling this on containers that are
     * already empty leaves them hidden and empty.
     */
    public final void clearAdContainers() {
        this.adContainer.setVisibility(View.GONE);
        this.adContainer.removeAllViews();
        this.adContainerTop.setVisibility(View.GONE);
        this.adContainerTop.removeAllViews();
    }

    /**
     * Kotlin one-argument function passed to BannerAd; the arity 1 given to Lambda matches the
     * single view argument of invoke.
     */
    final class AdTapCallback extends Lambda implements Function1 {
        AdTapCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            View v = (View) obj;
            // A null view throws here, before anything is posted.
            Intrinsics.checkNotNullParameter(v, "v");
            // Hands the view to a task that runs after the configured delay in seconds.
            AdBannerController adBannerController = AdBannerController.this;
            // Multiplying by 1000L makes the product a long, so a large number of seconds does not
            // overflow int.
            adBannerController.handler.postDelayed(new ViewRunnable(adBannerController, v, 16), adBannerController.delaySeconds * 1000L);

            return Unit.INSTANCE;
        }
    }
}
