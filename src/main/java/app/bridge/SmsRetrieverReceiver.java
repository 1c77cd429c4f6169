/*
 * Listens for the Play services SMS retriever broadcast. When it reports success, it launches the
 * consent screen the broadcast carries from the activity in host, and the result comes back to
 * that activity.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    /**
     * Must be set before a successful broadcast arrives; if host is null at that point, the Kotlin
     * null check throws NullPointerException.
     */
    public ActivityHolder host;

    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            // Broadcasts with other actions are ignored. For the retriever action, both the extras
            // bundle and its status entry must be present, or the null checks throw.
            Bundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            Intrinsics.checkNotNull(status);
            int statusCode = status.getStatusCode();
            // On SUCCESS, the consent intent starts and its result returns with request code 200.
            // On TIMEOUT, the only effect is the host null check. Other values do nothing.
            if (statusCode == CommonStatusCodes.SUCCESS) {
                Intent extraConsentObj = (Intent) extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                ActivityHolder consentHost = this.host;
                Intrinsics.checkNotNull(consentHost);
                consentHost.activity.startActivityForResult(extraConsentObj, 200);
            } else if (statusCode != CommonStatusCodes.TIMEOUT) {
            } else {
                Intrinsics.checkNotNull(this.host);
            }
        }
    }
}
