/*
 * Activity result contract that sends the user to the system location source settings screen.
 * createIntent builds the same intent whatever string input it is given.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the system location source settings screen; parseResult returns 332 whatever result comes
 * back.
 */
public final class LocationSettingsContract extends ActivityResultContract {
    @Override
    public final Object parseResult(int i, Intent intent) {
        return 332;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(context, "context");

        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }
}
