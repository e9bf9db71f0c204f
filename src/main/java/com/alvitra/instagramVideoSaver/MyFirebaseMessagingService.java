package com.alvitra.instagramVideoSaver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alvitra.instagramVideoSaver.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import d.e.a;
import d.h.e.i_2;

import e.d.d.w.b;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void g(String s) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + s);
    }

    /**
     * A non-empty data map shows a notification from its "title" and "message" and broadcasts
     * "new_notification" locally. Otherwise the title and body of c() are shown.
     */
    @Override
    public void e(b remoteMessage) {

        // Builds the message's data map from its bundle on first access
        if (remoteMessage.k == null) {
            Bundle bundle = remoteMessage.j;
            a<String, String> dataMap = new a<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only String values are kept, and reserved keys are dropped. For example,
                // {"title":"Hi","from":"123"} becomes {"title":"Hi"}.
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        dataMap.put(key, stringValue);
                    }
                }
            }
            // Cached on the message, so later reads reuse the same map.
            remoteMessage.k = dataMap;
        }
        Map<String, String> data = remoteMessage.k;
        if (data.size() > 0) {
            // Missing keys give null, which is passed to showNotification as is.
            String title = data.get("title");
            String message = data.get("message");
            showNotification(title, message);
            Intent intent = new Intent("new_notification");
            // Queues the intent for all matching local broadcast receivers
            d.s.a.a broadcastManager;
            // The shared instance is created lazily under lock f, so concurrent first calls build
            // only one.
            synchronized (d.s.a.a.f) {
                if (d.s.a.a.g == null) {
                    d.s.a.a.g = new d.s.a.a(getApplicationContext());
                }
                broadcastManager = d.s.a.a.g;
            }
            // Matching and queuing both run under lock b, so the registration map cannot change
            // mid-scan.
            synchronized (broadcastManager.b) {
                String action = intent.getAction();
                String type = intent.resolveTypeIfNeeded(broadcastManager.a.getContentResolver());
                Uri uri = intent.getData();
                String scheme = intent.getScheme();
                Set<String> categories = intent.getCategories();
                int debug;
                // 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION. When it is set, each matching step is
                // logged at verbose level.
                if ((intent.getFlags() & 8) != 0) {
                    debug = 1;
                } else {
                    debug = 0;
                }
                if (debug != 0) {
                    Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
                }
                // Only entries registered for this exact action are considered. With none, nothing
                // is queued.
                ArrayList entries = broadcastManager.c.get(intent.getAction());
                if (entries != null) {
                    if (debug != 0) {
                        Log.v("LocalBroadcastManager", "Action list: " + entries);
                    }
                    ArrayList<d.s.a.a.c_2> receivers = null;
                    for (int index = 0; index < entries.size(); index++) {
                        d.s.a.a.c_2 receiver = (d.s.a.a.c_2) entries.get(index);
                        if (debug != 0) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + receiver.a);
                        }
                        // c marks an entry already collected in this pass, so it is queued at most
                        // once per broadcast.
                        if (receiver.c) {
                            if (debug != 0) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            // Negative results mean no match. In the log, -4 is category, -3
                            // action, -2 data and -1 type.
                            int match = receiver.a.match(action, type, scheme, uri, categories, "LocalBroadcastManager");
                            if (match >= 0) {
                                if (debug != 0) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter matched!  match=0x" + Integer.toHexString(match));
                                }
                                if (receivers == null) {
                                    receivers = new ArrayList<>();
                                }
                                receivers.add(receiver);
                                receiver.c = true;
                            } else if (debug != 0) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter did not match: " + (match != -4
                                        ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                        : "action" : "category"));
                            }
                        }
                    }
                    if (receivers != null) {
                        // The marks are cleared before queuing so the next broadcast can select
                        // these entries again.
                        for (int index = 0; index < receivers.size(); index++) {
                            receivers.get(index).c = false;
                        }
                        broadcastManager.d.add(new d.s.a.a.b(intent, receivers));
                        // Message 1 is posted only when none is pending, so broadcasts queued
                        // before it runs share one message.
                        if (!broadcastManager.e.hasMessages(1)) {
                            broadcastManager.e.sendEmptyMessage(1);
                        }
                    }
                }
            }
        } else {
            String title = "";
            try {
                title = remoteMessage.c().a;
            } catch (Exception e) {
                e.printStackTrace();
            }
            showNotification(title, remoteMessage.c().b);
        }
    }

    public final void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity in the task is reused and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The title travels under the extra key "Push Notification".
        intent.putExtra("Push Notification", title);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The same app_name id is given to the builder, and an
        // existing channel keeps its settings when created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }

        i_2 mBuilder = new i_2(this, getResources().getString(R.string.app_name));

        mBuilder.e(Notification.FLAG_AUTO_CANCEL, true);
        mBuilder.v.icon = R.mipmap.ic_launcher;
        mBuilder.f(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        Notification notification = mBuilder.v;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        mBuilder.j = 1;
        mBuilder.d(title);
        mBuilder.c(message);
        mBuilder.r = getResources().getString(R.string.app_name);
        mBuilder.g = pendingIntent;
        mBuilder.e(Notification.FLAG_HIGH_PRIORITY, true);
        // The fixed id 1 means each new notification replaces the previous one.
        notificationManager.notify(1, mBuilder.a());
    }
}
