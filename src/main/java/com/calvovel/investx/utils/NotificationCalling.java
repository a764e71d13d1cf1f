/*
 * Handles three notification jobs: a one-shot GET to the backend whose raw text goes to the
 * caller's listeners, a local high-priority notification that opens MainActivity when tapped, and
 * subscribing or unsubscribing a user's Firebase Cloud Messaging topic with the outcome kept in
 * the default shared preferences. The network call uses the app-wide Volley queue from
 * App_Controller. Both topic methods build the topic name the same way, so a subscribe and a later
 * unsubscribe with the same user ID reach the same topic and the same preference key.
 */
package com.calvovel.investx.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.calvovel.investx.R;
import com.calvovel.investx.interfaces.Common;
import com.calvovel.investx.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

public class NotificationCalling {
    private static final String TAG = "NotificationUtils";

    /**
     * Sends a GET with no parameters and passes the response body to apiListener as an unparsed
     * string; on error, Utils.parseVolleyError runs before errorListener is told.
     */
    public static void Check_Notification_API(final Context context, final Common.APISuccessListener apiListener, final Common.APIErrorListener errorListener) {
        String url = Utils.BASE_URL + "check_notification.php";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Utils.showErrorLog("check_notification_res", response);
                    apiListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, context);
                    Utils.showErrorLog("check_notification_res", error.toString());
                    errorListener.onErrorReceived(error);
                }
        );

        // The call goes through the app's one queue, and its cache is cleared, so nothing is
        // served from an earlier response.
        RequestQueue mRequestQueue = App_Controller.getRequestQueue();
        mRequestQueue.getCache().clear();
        // The call fails after Utils.REQUEST_TIMEOUT_MS without an answer, and 0 retries means
        // exactly one attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0));
        mRequestQueue.add(stringRequest);
    }

    /**
     * On Android 13 and up without the notification permission, the method requests it and
     * returns, so this notification is dropped rather than shown after the grant; in that case
     * context must be an Activity, because it is cast to one.
     */
    public static void createNotification(String CHANNEL_ID, Context context, String title, String message) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if notification permission is granted
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                // Request notification permission
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1);
                return; // Exit method if permission is not granted
            }
        }
        // Get NotificationManager instance
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Check if the notification channel exists, and if not, create it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is built only when none exists under CHANNEL_ID, so whichever call creates
            // it first fixes its name, importance, vibration and sound; the system ignores later
            // importance or sound changes to an existing channel anyway.
            NotificationChannel existingChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (existingChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Offer Update", importance);
                channel.setDescription("");

                channel.enableVibration(true);
                // The values alternate off and on durations in milliseconds: a 100 ms pause, 1000
                // ms of vibration, then a 200 ms pause and 340 ms of vibration.
                channel.setVibrationPattern(new long[]{100, 1000, 200, 340});
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // From API 26 the channel's sound plays, so it is given the app's sound too.
                channel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound),
                        new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Create intent for notification click action
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes activities above a running MainActivity and hands it
        // the intent through onNewIntent instead of starting a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent;
        // Android 12 and up require a mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE |
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Set notification sound
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);

        // Create notification builder
        @SuppressLint("LaunchActivityFromNotification") NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{100, 1000, 200, 340})
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setTicker("Notification");

        // The builder's priority, vibration and sound take effect below API 26, where there are no
        // channels; from API 26 the channel's own settings apply instead.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // Every call uses ID 1, so a new notification replaces the one still showing; two offer
        // messages in a row leave only the second.
        notificationManagerCompat.notify(1, builder.build());
    }



    /**
     * Subscribe user to their personal notification topic
     *
     */
    public static void subscribeToTopicWithValidation(Context context, String userId) {
        // A null or empty userId is only logged; for userId "42" the topic is
        // Utils.Notification_Network followed by "42".
        if (userId != null && !userId.isEmpty()) {
            String topicName = Utils.Notification_Network + userId;

            // On failure both listeners run, so one failed attempt logs twice, once from the
            // complete listener and once with the exception message.
            FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Utils.showErrorLog(TAG, "Subscribed to topic: " + topicName);

                            // Also store subscription status in shared preferences for tracking
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            // One flag per topic, under "is_subscribed_" plus the topic name,
                            // written in the background by apply.
                            prefs.edit().putBoolean("is_subscribed_" + topicName, true).apply();
                        } else {
                            Utils.showErrorLog(TAG, "Topic subscription failed: " + topicName);
                        }
                    })
                    .addOnFailureListener(e -> {
                        Utils.showErrorLog(TAG, "Topic subscription error: " + e.getMessage());
                    });
        } else {
            Utils.showErrorLog(TAG, "Cannot subscribe - user ID is null or empty");
        }
    }

    /**
     * Unlike subscribing, this logs nothing: an empty userId or a failed unsubscribe leaves no
     * trace, and only a success sets the flag to false.
     */
    public static void unsubscribeFromTopic(Context context, String userId) {
        if (userId != null && !userId.isEmpty()) {
            String topicName = Utils.Notification_Network + userId;

            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Utils.showErrorLog(TAG, "Unsubscribed from topic: " + topicName);

                            // Update subscription status in shared preferences
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            prefs.edit().putBoolean("is_subscribed_" + topicName, false).apply();
                        }
                    });
        }
    }


}
