/*
 * Static helpers plus one cursor-mapping method: requireValidLineRange validates a min/max line
 * pair, and loadTransportContexts turns database rows into TransportContext objects.
 */
package app.bridge;

import android.app.Activity;
import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import kotlin.jvm.internal.Intrinsics;

public final class ShareEntryMapper {
    public static final ShareEntryMapper INSTANCE_ONE = new ShareEntryMapper();
    public static final int[] NAME_ID_TAG_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};
    public static final ShareEntryMapper INSTANCE_TWO;
    public static final ShareEntryMapper INSTANCE_THREE;

    static {
        INSTANCE_TWO = new ShareEntryMapper();
        INSTANCE_THREE = new ShareEntryMapper();
    }

    public static final void requireGoogleServerId(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No Google server id is configured, so this check always fails.
        Intrinsics.checkNotNullExpressionValue(null, "googleServerId");
        throw null;
    }

    /**
     * Throws IllegalArgumentException unless both values are positive and minLines does not exceed
     * maxLines. For example, (0, 5) fails the first check, (3, 2) fails the second, and (2, 2)
     * passes.
     */
    public static final void requireValidLineRange(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /**
     * Reads from the cursor's current position to its end, so a cursor already at its end yields
     * an empty list. The cursor is not closed here and stays with the caller.
     */
    public Object loadTransportContexts(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            // Columns are read by position: 1 is the backend name, 2 the priority code and 3 the
            // Base64 extras; column 0 is not read.
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String string = cursor.getString(3);
            byte[] bArr = null;
            // A null column 3 leaves extras null. Malformed Base64 makes Base64.decode throw
            // IllegalArgumentException, which ends the whole load.
            if (string != null) {
                bArr = Base64.decode(string, Base64.DEFAULT);
            }
            builder.setExtras(bArr);
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
