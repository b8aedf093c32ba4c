/*
 * Supplies a Notification.Builder through createBuilder for callers to configure and build.
 */
package evnovik.app;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder createBuilder();
}
