/*
 * Holds one Activity reference, fixed when the holder is built.
 */
package app.bridge;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
