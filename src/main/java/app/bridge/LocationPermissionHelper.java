/*
 * Reports whether the given context currently holds location access, by asking ContextCompat for
 * the runtime grant state of the coarse and fine permissions.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionHelper {
    /**
     * Both arguments must be non-null; a null activity or launcher throws from the Kotlin null
     * checks before anything else runs.
     */
    public LocationPermissionHelper(Activity activity, ActivityResultLauncher<String> launcher) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(launcher, "settingsLauncher");
    }

    public final boolean hasLocationPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Either location permission is enough. Coarse is checked first, and fine is checked only
        // when coarse is not granted.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
