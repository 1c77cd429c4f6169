package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

public final class UrlViewContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        String input2 = (String) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input2, "input");
        return new Intent("android.intent.action.VIEW", Uri.parse(input2));
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // RESULT_OK (-1) maps to 1; cancel and every other code map to 0.
        return i == -1 ? 1 : 0;
    }
}
