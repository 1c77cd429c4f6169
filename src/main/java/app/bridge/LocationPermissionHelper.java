package app.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import ec.Intrinsics;

public final class LocationPermissionHelper {
    /**
     * Both arguments are only null-checked; neither is kept.
     */
    public LocationPermissionHelper(Activity activity, ActivityResultLauncher<String> launcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(launcher, "settingsLauncher");
    }

    public final boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Either location permission is enough. Coarse is checked first, and fine is checked only
        // when coarse does not yield 0.
        return i3.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || i3.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
