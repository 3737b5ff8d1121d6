/*
 * Posts a notification that cancels itself when tapped and opens MainActivity with the extra
 * key_index set to 2.
 */
package com.cyravan.maiwo.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.activity.MainActivity;

public class NotificationHelper {

    /**
     * Incremented before each use, so the first notification gets 1001. The counter starts again
     * whenever the class is loaded anew.
     */
    private static int notificationId = 1000;

    public static void showNotification(Context context, String notificationTitle, String contentText) {
        notificationId++;
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(notificationTitle)
                        .setAutoCancel(true)
                        .setContentText(contentText);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("key_index",2);

        // The request code is different for each notification, which keeps each PendingIntent
        // distinct, and the notification id keeps notifications from replacing one another.
        // FLAG_UPDATE_CURRENT refreshes the extras if a matching PendingIntent already exists.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        // If the service is unavailable, nothing is shown.
        if (null != mNotificationManager) {
            mNotificationManager.notify(notificationId, notification);
        }

    }


}
