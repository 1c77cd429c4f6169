package app.bridge;

import android.app.Activity;
import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import ec.Intrinsics;

public final class ShareEntryMapper implements e7.j_2.a_2, u7.a_2, w6.g_2 {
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

    public static final void requireValidLineRange(int i, int i2) {
        int i3 = 0;
        // Both counts must be positive and min must not exceed max. For example, (0, 3) fails here
        // and (2, 1) fails the next check.
        int i4 = (i <= 0 || i2 <= 0) ? 0 : 1;
        if (i4 == 0) {
            throw new IllegalArgumentException(("both minLines " + i + " and maxLines " + i2 + " must be greater than zero").toString());
        }
        if (i <= i2) {
            i3 = 1;
        }
        if (i3 == 0) {
            throw new IllegalArgumentException(("minLines " + i + " must be less than or equal to maxLines " + i2).toString());
        }
    }

    @Override
    public Object b(Object obj) {
        Cursor cursor = (Cursor) obj;
        w6.b_2 defaultValue = e7.j_2.n;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            z6.i_2.a_2 builder = z6.i_2.a();
            builder.a(cursor.getString(1));
            ((z6.b_2.a_2) builder).c = h7.a_2.b(cursor.getInt(2));
            String string = cursor.getString(3);
            byte[] bArr = null;
            // A null column 3 leaves the bytes null instead of decoding; non-null text uses the
            // default Base64 flags.
            if (string != null) {
                bArr = Base64.decode(string, 0);
            }
            ((z6.b_2.a_2) builder).b = bArr;
            arrayList.add(((z6.b_2.a_2) builder).b());
        }
        return arrayList;
    }
}
