/*
 * Robolectric tests that feed Firebase messages and token refreshes to whichever service the
 * manifest registers for the messaging event, then check posted notifications and topic
 * subscriptions. Before each test, setUpPush grants notification permission, keeps the
 * notification manager's shadow and clears recorded topics. message builds a RemoteMessage from
 * key/value pairs and hands its bundle to deliver. deliver resolves the service class, runs one
 * start command with that intent and idles the main looper. A notification is expected only when
 * the message's userid is the logged-in user's and the session flag is set.
 */
package com.calvovel.investx.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calvovel.investx.R;
import com.calvovel.investx.StubSession;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.utils.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Set;

/** Job 17: push messages reach FbMessagingService as the manifest registers it. */
public class FbMessagingServiceTest extends StubSession {
    private ShadowNotificationManager notifications;

    @Before
    public void setUpPush() {
        // Grants POST_NOTIFICATIONS so a missing runtime permission cannot stop the notification
        // from posting.
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        FirebaseMessaging.getInstance().reset();
    }

    /** Delivers the intent to the service the manifest registers for Firebase's messaging event. */
    @SuppressWarnings("unchecked")
    private void deliver(Intent intent) throws Exception {
        // Resolves the service by action and package and requires exactly one match, so the test
        // follows the manifest rather than naming a class.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(1, found.size());
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
        // The intent given to buildService is the one startCommand passes to onStartCommand;
        // idling then runs any work the service posted.
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private void message(String... keysAndValues) throws Exception {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("investx");
        // Arguments are read in pairs, so an odd count would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        // The message travels as the intent's extras, in the bundle form the messaging service
        // reads.
        deliver(new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtras(builder.build().toBundle()));
    }

    @Test
    public void messageForTheUserPostsANotification() throws Exception {
        UserModel user = signInNewUser();
        message("title", "Deposit approved", "body", "100 USDT added to your balance", "userid", user.getUserid());

        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Deposit approved", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("100 USDT added to your balance", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's channel exists and plays the app's sound (the service writes its id as a number).
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);
        // The channel must exist and its sound must be the app's raw resource URI.
        assertEquals(sound, ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(n.getChannelId()).getSound());
    }

    @Test
    public void messagesNotForTheLoggedInUserPostNone() throws Exception {
        UserModel user = signInNewUser();
        String other = register("Bob Ray", "bob@example.com", "3007654321", "secret2", "");
        // Three messages that must post nothing: one for another user, one with no userid, and one
        // for this user after the session flag is cleared.
        message("title", "T", "body", "B", "userid", other);
        message("title", "T", "body", "B");

        prefs().edit().putBoolean(Utils.InvestX, false).commit();
        message("title", "T", "body", "B", "userid", user.getUserid());
        assertEquals(0, notifications.size());
    }

    @Test
    public void newTokenResubscribesTheStoredUsersTopic() throws Exception {
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2");
        // With no stored user, a new token subscribes to nothing.
        deliver(token);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().isEmpty());

        UserModel user = signInNewUser();
        deliver(token);
        // After sign-in the same token leads to exactly one subscription, the user's topic.
        assertEquals(Set.of(Utils.Notification_Network + user.getUserid()),
                FirebaseMessaging.getInstance().getSubscribedTopics());
    }
}
