/*
 * Reads an optional referral code from the launching intent's data URI. After a 2 second delay it
 * picks the next screen and closes itself. When the boolean stored under Utils.InvestX is true,
 * the user's id goes to the notification topic subscription before the main screen opens.
 * Otherwise the code, when present, goes to registration, and without it the login screen opens.
 * The delayed task runs on the handler's looper, and onDestroy clears that queue.
 */
package com.calvovel.investx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.calvovel.investx.auth.LoginActivity;
import com.calvovel.investx.auth.RegisterActivity;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.utils.NotificationCalling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;

public class SplashActivity extends AppCompatActivity {
    Activity activity;
    /**
     * Stays null unless the launch URI has a "code" query parameter; the delayed task reads it to
     * choose between registration and login.
     */
    String code = null;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        Intent deeplinkIntent = getIntent();

        Uri uri = deeplinkIntent.getData();

        if (uri != null) {
            // Referral code passed as the "code" query parameter of the deep link
            code = uri.getQueryParameter("code");
            if (code != null) {
                Utils.showErrorLog("DeepLink", "Referral Code: " + code);
            }
        }

        handler.postDelayed(() -> {

            if (UserManager.getBooleanData(Utils.InvestX, activity)) {
                NotificationCalling.subscribeToTopicWithValidation(activity, UserManager.getUserDetails(activity).getUserid());
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                if (code != null) {
                    startActivity(new Intent(activity, RegisterActivity.class).putExtra("code", code));

                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
            }


            // Finishing takes the splash off the back stack, so pressing back on the next screen
            // does not come back here.
            finish();

        }, 2000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left within the 2 s opens no screen after it.
        handler.removeCallbacksAndMessages(null);
    }
}
