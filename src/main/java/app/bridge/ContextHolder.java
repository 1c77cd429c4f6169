/*
 * Pairs a fixed Context with a mutable enabled flag that starts false.
 */
package app.bridge;

import android.content.Context;

public final class ContextHolder {
    public boolean enabled;
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
