// STAND-IN for the ad service: makes a plain placeholder banner view (README, "Stand-ins").
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for the ad service's banner: the real ad SDK is not part of this build. It builds a
 * plain placeholder banner (a 50dp-high "Ad" text on a solid background) and hands it to onAdView
 * at once, where the ad service would hand over a loaded banner view.
 */
public final class BannerAd {

    public BannerAd(Context context, Activity activity, Function1 onAdView) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        onAdView.invoke(banner);
    }
}
