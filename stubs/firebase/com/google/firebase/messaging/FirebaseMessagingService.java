/*
 * STAND-IN for Firebase Cloud Messaging's service base class (com.google.firebase.messaging),
 * written for this project because the firebase-messaging dependency tree is not served here.
 * It is not Google's code. An android.app.Service whose hooks a subclass overrides. Nothing pushes
 * to it from a server: a host or test delivers either by calling the hooks on a created service, or
 * by starting the service with an Intent:
 *   action ACTION_MESSAGE (extras = new RemoteMessage.Builder(to).addData(..).build().toBundle())
 *       -> onMessageReceived(new RemoteMessage(extras));
 *   action ACTION_NEW_TOKEN with the String extra EXTRA_TOKEN -> onNewToken(token).
 * Delivery is synchronous, on the thread that runs onStartCommand (the main thread).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;


public class FirebaseMessagingService extends Service {

    /** The action of an Intent that delivers a message; its extras are the message. */
    public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    /** The action of an Intent that delivers a new token in EXTRA_TOKEN. */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public FirebaseMessagingService() {
    }

    /** Called for each message delivered to this service. Does nothing here. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the registration token changes. Does nothing here. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                if (ACTION_MESSAGE.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
                } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    String token = intent.getStringExtra(EXTRA_TOKEN);
                    if (token != null) {
                        onNewToken(token);
                    }
                }
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** Not a bound service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
