/*
 * Robolectric test of PushNotificationService. receive builds and starts the service with one
 * message intent, then returns every notification held by the NotificationManager shadow. The test
 * checks the title, text, icons and start-screen target. It then checks that a second message, and
 * a message without text, still leave exactly one notification.
 */
package com.daldavex.shivastatus;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daldavex.shivastatus.utility.PushNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    private static List<Notification> receive(Intent message) {
        // create followed by startCommand (flags 0, start id 1) delivers the message intent as one
        // start of the service.
        Robolectric.buildService(PushNotificationService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void eachMessagePostsTheOneNotificationThatOpensTheStartScreen() {
        // The action and the "from" extra give the intent the shape of a cloud-messaging delivery;
        // "message" carries the notification text.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234").putExtra("message", "Har Har Mahadev");
        List<Notification> posted = receive(message);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Shiva DP And Status", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Har Har Mahadev", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());
        // The notification's tap intent must open MainPagerActivity.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainPagerActivity.class.getName(), opens.getComponent().getClassName());

        // Still exactly one notification after a second message, so the new one replaces the first
        // instead of stacking.
        posted = receive(message.putExtra("message", "Om Namah Shivaya"));
        assertEquals(1, posted.size());
        assertEquals("Om Namah Shivaya", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        // With no "message" extra the notification still posts, only without text.
        message.removeExtra("message");
        posted = receive(message);
        assertEquals(1, posted.size());
        assertNull(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
