/*
 * Handles incoming GCM messages by posting a notification whose text is the "message" entry of the
 * data bundle and whose tap opens MainPagerActivity. It decodes the logo bitmap for the large
 * icon, and if decoding gives null it posts a similar notification without that icon. Any
 * exception, such as one from a null bundle, is caught and only its stack trace printed, so no
 * notification appears.
 */
package com.daldavex.shivastatus.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.daldavex.shivastatus.MainPagerActivity;
import com.daldavex.shivastatus.R;

public class PushNotificationService extends GcmListenerService {
    private static final String TAG = "PushNotificationService";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.e(TAG, "onMessageReceived() called with: from = [" + from + "], data = [" + data + "]");
        try {
            String msg = data.getString("message");
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logo, null);
            Intent notificationIntent = new Intent(getApplicationContext(), MainPagerActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces the whole flag set, so the intent carries NEW_TASK and CLEAR_TASK
            // and opens the activity in a fresh task with earlier ones cleared.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.setAction(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // With request code 0 and no flags, later messages resolve to the same PendingIntent,
            // so a tap opens the main screen without any per-message data.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);

            if (bm != null) {
                // The vibrate pattern waits 1000 ms and then vibrates for 1000 ms. Notifying with
                // id 0 means each new message replaces the one still shown.
                Notification notification = new NotificationCompat.Builder(this)
                        .setCategory(NotificationCompat.CATEGORY_PROMO)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(msg)
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(bm)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setVibrate(new long[]{1000, 1000}).build();
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
            } else {
                // This branch leaves out setLargeIcon and starts the text with a line break.
                Notification notification = new NotificationCompat.Builder(this)
                        .setCategory(NotificationCompat.CATEGORY_PROMO)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("\n" + msg)
                        .setSmallIcon(R.drawable.logo)
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setVibrate(new long[]{1000, 1000}).build();
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
