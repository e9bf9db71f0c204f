/*
 * Delivers push messages straight to MyFirebaseMessagingService and checks the notification it
 * posts. deliver() sets up the service, hands it a RemoteMessage built from a bundle of raw
 * message keys, idles the main looper, and reads notification id 1 from the shadow
 * NotificationManager. One test sends the data keys title and message, and also checks the tap
 * intent and a local broadcast. The other sends only the gcm.notification title and body keys,
 * which the service must show the same way.
 */
package com.alvitra.instagramVideoSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static Notification deliver(Bundle push) {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(push));
        // Lets anything the service posted to the main thread run before the notification and the
        // broadcast are read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only id 1 is read, so the service must post under that id; for any other id this returns
        // null and the caller's asserts throw.
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void dataMessagePostsNotificationOpeningMainAndBroadcasts() {
        final List<Intent> received = new ArrayList<>();
        // Registered before delivery so the service's broadcast with action new_notification is
        // caught; received counts how many arrive.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("new_notification"));
        Bundle push = new Bundle();
        // from names the topic the message came through, the same topic the app start subscribes
        // to.
        push.putString("from", "/topics/all");
        push.putString("title", "New stories");
        push.putString("message", "Three friends posted");

        Notification notification = deliver(push);
        assertEquals("New stories", shadowOf(notification).getContentTitle().toString());
        assertEquals("Three friends posted", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the intent wrapped in the pending intent, that is, what a tap on
        // the notification would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The title reaches MainActivity under the extra key "Push Notification".
        assertEquals("New stories", tap.getStringExtra("Push Notification"));
        // CLEAR_TOP makes a tap reuse an already open MainActivity and close the activities above
        // it, instead of stacking another copy.
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Exactly one broadcast per delivered message.
        assertEquals(1, received.size());
    }

    @Test
    public void notificationOnlyMessagePostsItsTitleAndBody() {
        Bundle push = new Bundle();
        push.putString("from", "/topics/all");
        push.putString("gcm.notification.title", "Update");
        push.putString("gcm.notification.body", "A new version is out");

        Notification notification = deliver(push);
        assertEquals("Update", shadowOf(notification).getContentTitle().toString());
        assertEquals("A new version is out", shadowOf(notification).getContentText().toString());
    }
}
