package app.bridge;

import android.content.Context;
import android.content.Intent;

import ec.k_2;

/**
 * Opens the system location source settings screen; c always returns 332, whatever result comes
 * back.
 */
public final class LocationSettingsContract extends c.a_2 {
    @Override
    public final Object c(int i, Intent intent) {
        return 332;
    }

    @Override
    public final Intent a(Context context, Object obj) {
        String str = (String) obj;
        k_2.e(context, "context");

        return new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    }
}
