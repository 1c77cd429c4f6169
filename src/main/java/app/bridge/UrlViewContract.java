/*
 * Activity result contract that turns a URL string into a view intent and reports only whether the
 * launched activity returned OK.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class UrlViewContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        String url = (String) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "input");
        // Uri.parse does not validate the text, so a malformed string still yields an intent.
        return new Intent("android.intent.action.VIEW", Uri.parse(url));
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // RESULT_OK maps to 1; cancel and every other code map to 0.
        return resultCode == Activity.RESULT_OK ? 1 : 0;
    }
}
