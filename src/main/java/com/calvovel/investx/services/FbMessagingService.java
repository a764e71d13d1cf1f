/*
 * Receives push messages, shows a high-priority notification that opens the splash screen, and
 * re-subscribes the user to topic messages when the push token changes. A data message gets
 * through only when the stored logged-in flag is set and its "userid" field equals the stored
 * user's id. Each shown notification first makes sure its channel exists, then builds the tap and
 * full-screen intent and posts under a random id.
 */
package com.calvovel.investx.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.calvovel.investx.R;
import com.calvovel.investx.SplashActivity;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.utils.NotificationCalling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Random;

public class FbMessagingService extends FirebaseMessagingService {

    /**
     * Channel id the notification builder posts to.
     */
    private static final String CHANNEL_ID = "App Updates";
    /**
     * Shows a notification for a data message, but only when a user is logged in
     * and the message is addressed to that user.
     *
     * @param remoteMessage the received message
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Utils.showErrorLog("FbMessagingService", "=== onMessageReceived ===");
        Utils.showErrorLog("NotificationPayload", new Gson().toJson(remoteMessage.getData()));

        // Check if user is logged in
        if (!UserManager.getBooleanData(Utils.InvestX, getApplicationContext())) {
            Utils.showErrorLog("FbMessagingService", "User not logged in - ignoring notification");
            return;
        }

        // A message with no data payload shows nothing from this method.
        if (!remoteMessage.getData().isEmpty()) {
            Map<String, String> data = remoteMessage.getData();
            Utils.showErrorLog("FbMessagingService", "Message data payload: " + data);

            // Keys missing from the payload come back as null and are passed on as they are.
            String title = data.get("title");
            String message = data.get("body");
            String userid = data.get("userid");

            // Validate if this notification is for current user
            if (isNotificationForCurrentUser(UserManager.getUserDetails(getApplicationContext()).getUserid(), userid)) {
                showFullScreenNotification(title,message);
            } else {
                Utils.showErrorLog("FbMessagingService", "Notification not for current user - ignoring");
            }
        }
    }

    /**
     * Check if the notification is intended for the current logged-in user
     * @param currentUserid Current user's ID
     * @param payloadUserid User ID from the notification payload
     * @return true if notification should be displayed, false otherwise
     */
    private boolean isNotificationForCurrentUser(String currentUserid, String payloadUserid) {
        // A payload without a userid is always rejected; otherwise equals also returns false when
        // the stored id is null.
        if (payloadUserid == null ) {
            return false;
        }
        return payloadUserid.equals(currentUserid);

    }

    private void showFullScreenNotification(String title, String body) {
        // Runs on every notification; it is cheap because re-creating an existing channel does not
        // reset its sound or importance.
        createCallNotificationChannel();

        Intent intent = new Intent(this, SplashActivity.class);

        // Tapping starts the splash screen in a new task and clears the task's existing
        // activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 100 with the same intent reuses one PendingIntent for every notification,
        // which FLAG_UPDATE_CURRENT refreshes; the mutability flag is required when targeting
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder's sound applies only below Android 8; from then on the channel's sound is
        // used.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setFullScreenIntent(pendingIntent, true)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setTimeoutAfter(30000); // 30 seconds timeout

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A random id lets each new notification normally appear beside earlier ones rather than
        // replacing one with the same id.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }


    private void createCallNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "New Heads Up",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("Used for New notifications");
            channel.enableVibration(true);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            String packageName = getPackageName();
            // Same raw sound as the builder, given ringtone usage so the channel plays it as a
            // sonification.
            Uri alarmSound = Uri.parse("android.resource://" + packageName + "/" + R.raw.notification_sound);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            channel.setSound(alarmSound, audioAttributes);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Called when a new FCM token is issued; re-subscribes the logged-in user to their topic.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Utils.showErrorLog("FbMessagingService", "Refreshed token: " + token);

        UserModel user = UserManager.getUserDetails(getApplicationContext());
        if(user != null && user.getId() != null) {
            NotificationCalling.subscribeToTopicWithValidation(this, user.getUserid());
        }
    }
}
