/*
 * When run, cancels the notification with id 1 and no tag through the supplied
 * NotificationManager.
 */
package app.bridge;

import android.app.NotificationManager;

public final class CancelNotificationTask implements Runnable {

    public final NotificationManager notificationManager;

    public CancelNotificationTask(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        this.notificationManager.cancel(1);
    }
}
