/*
 * Turns incoming Firebase Cloud Messaging messages into a high-priority notification that opens
 * MainActivity. onMessageReceived takes a title and text from the data payload or the notification
 * payload and passes them to showNotification. showNotification creates the channel on Android O
 * and later, builds the notification and posts it under a fixed id.
 */
package com.alvitra.instagramVideoSaver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // A new token is only logged and is not stored or sent anywhere.
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }

    /**
     * A non-empty data map shows a notification from its "title" and "message" and broadcasts
     * "new_notification" locally. Otherwise the title and body of getNotification(), if any, are shown.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            // A missing "title" or "message" key gives null, which is passed on to the builder
            // unchanged.
            String title = data.get("title");
            String message = data.get("message");
            showNotification(title, message);
            // The broadcast carries no extras, so local receivers learn only that a data message
            // arrived, not what it said.
            Intent intent = new Intent("new_notification");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else if (remoteMessage.getNotification() != null) {
            String title = "";
            try {
                title = remoteMessage.getNotification().getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showNotification(title, remoteMessage.getNotification().getBody());
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // MainActivity receives the title under the extra key "Push Notification"; CLEAR_TOP
        // reuses an existing MainActivity in the task instead of stacking another.
        intent.putExtra("Push Notification", title);

        // FLAG_ONE_SHOT lets this PendingIntent be sent once; request code 0 is used for every
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both the channel id and its name are the app_name string. The builder below must use
            // the same id for the notification to land in this channel on O and later.
            NotificationChannel channel = new NotificationChannel(
                    getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));

        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Below O the channel id is ignored and the priority and defaults set above decide how the
        // notification is shown.
        builder.setChannelId(getResources().getString(R.string.app_name));
        builder.setContentIntent(pendingIntent);
        // With no full-screen intent this only sets FLAG_HIGH_PRIORITY.
        builder.setFullScreenIntent(null, true);
        // The id is always 1, so each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(1, builder.build());
    }
}
