/*
 * Posts and clears notifications. showNotificationMessage builds one notification and, on Android
 * O and later, registers a channel for it before posting. clearNotifications removes all
 * notifications the app is showing.
 */
package com.dalrirel.android_framework.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.dalrirel.android_framework.config.ContextConfig;

public class NotificationUtils {

    /**
     * The id serves both as the notification id and, as a string, as the channel id, so each id
     * gets its own channel named after the title. Posting again with the same id replaces the
     * earlier notification.
     */
    private void showNotificationMessage(final int id, @DrawableRes final int icon, String title, String messageBody, PendingIntent pendingIntent, Uri sound) {
        Context context = ContextConfig.getApplicationContext();

        // A null or empty body posts nothing, not even a channel.
        if (TextUtils.isEmpty(messageBody)) {
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(id));
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        // Auto-cancel dismisses the notification when the user taps it, which fires pendingIntent.
        Notification notification = builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setSound(sound)
                .setContentIntent(pendingIntent)
                .setStyle(bigTextStyle)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(icon)
                .setTicker(messageBody)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, a notification's channel must exist before notify or it is not shown,
        // so the channel is created first. Earlier versions have no channels and skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(String.valueOf(id), title, NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager != null)
            notificationManager.notify(id, notification);
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes only this app's notifications.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
