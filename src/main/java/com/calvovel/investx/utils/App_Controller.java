/*
 * Application subclass that keeps process-wide state in static fields: the application instance
 * and context, one shared Volley request queue and one loading dialog. onCreate fills these in, so
 * every static helper here depends on it having run first. It also installs a default
 * uncaught-exception handler and a permissive StrictMode thread policy, and offers a routine that
 * subscribes to a notification topic and logs the messaging token.
 */
package com.calvovel.investx.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.calvovel.investx.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class App_Controller extends Application implements LifecycleObserver {

    /**
     * Single loading dialog for the whole app; it belongs to whichever activity last called
     * init_P_Dialog.
     */
    public static Dialog dialog;

    public static App_Controller mApp;
    private static final String TAG = "AppController";

    private static App_Controller instance;

    /**
     * Holds the application context, which lives as long as the process, so keeping it static does
     * not keep any activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Defaults to red and is only read or written through getColor and setColor.
     */
    private int color = Color.RED;

    private RequestQueue requestQueue;

    /**
     * The one Volley queue every service call goes through, started on first use and kept for the
     * app's life, so calls do not each start dispatcher threads of their own.
     */
    public static RequestQueue getRequestQueue() {
        // Depends on mApp being set in onCreate; the queue is built with the application itself as
        // its context.
        if (mApp.requestQueue == null) mApp.requestQueue = Volley.newRequestQueue(mApp);
        return mApp.requestQueue;
    }


    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mApp = this;
        context = getApplicationContext();
        // Any thread without a handler of its own sends its uncaught exceptions to
        // ThreadHandeling.
        Thread.setDefaultUncaughtExceptionHandler(new ThreadHandeling());
        // permitAll turns off every StrictMode thread check for the thread running onCreate.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Goes through mApp, so it works only after onCreate has run.
     */
    public static Context context() {
        return App_Controller.mApp.getApplicationContext();
    }


    public static void init_P_Dialog(Activity activity) {
        // Creates a fresh dialog for the given activity and replaces any earlier one; it ignores
        // Back, and the transparent window background leaves only loading_layout visible.
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_layout);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void show_P_Dialog() {
        // Called before init_P_Dialog, or after the owning activity is gone, this raises an
        // exception that is caught here, so the call does nothing.
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public static void hide_P_Dialog() {
        try {
            // Hiding an already hidden dialog is skipped, so extra calls are harmless.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public void SubscribeFirebaseNotification() {
        // Subscribes to the Utils.InvestX_Notification_Network topic and only logs whether the
        // subscription worked.
        FirebaseMessaging.getInstance().subscribeToTopic(Utils.InvestX_Notification_Network)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Utils.showErrorLog("FCM Token : ", "true");
                        }

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.showErrorLog("FCM Token : ", "false");
                    }
                });

        // The token fetch runs alongside the subscription without waiting for it, and a failed
        // fetch is ignored.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    Utils.showErrorLog("FCM Token : ", task.getResult());
                });
    }

}
