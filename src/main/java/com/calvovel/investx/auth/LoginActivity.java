/*
 * Signs a user in. The login button sends the trimmed username and password through
 * Calling.Login_API, and the reply goes to handleLoginSuccess or handleLoginError. On a "success"
 * status, the "data" member is parsed with Gson into a UserModel and saved through UserManager,
 * and then UpdateSystem runs. Its callback calls UpdateSetting, subscribes the user to a
 * notification topic by user id, and restarts at SplashActivity with the task cleared. Other
 * statuses and replies that cannot be parsed are shown in tvError.
 */
package com.calvovel.investx.auth;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.calvovel.investx.R;
import com.calvovel.investx.SplashActivity;
import com.calvovel.investx.databinding.ActivityLoginBinding;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.NotificationCalling;
import com.calvovel.investx.utils.PermissionUtils;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        setupPasswordField();
        // Notification permission is requested on entry, before the topic subscription that
        // follows a successful login.
        PermissionUtils.requestNotificationPermission(activity);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.register.setOnClickListener(view -> startActivity(new Intent(activity, RegisterActivity.class)));
        binding.tvPasswordResetLogin.setOnClickListener(view -> startActivity(new Intent(activity, ForgetPasswordActivity.class)));
        binding.btnLogin.setOnClickListener(view -> performLogin());
    }

    private void performLogin() {
        // Clearing the text before each attempt keeps an earlier message from showing while the
        // new request is pending.
        binding.tvError.setText(""); // Clear previous error
        showLoading();

        String username = binding.etUsernameLogin.getText().toString().trim();
        // Leading and trailing spaces are removed from the password before it is sent, the same as
        // for the username.
        String password = binding.etPasswordLogin.getText().toString().trim();

        Calling.Login_API(
                activity,
                this::handleLoginSuccess,
                this::handleLoginError,
                username,
                password
        );
    }

    private void handleLoginSuccess(String response) {
        dismissLoading();

        try {
            JSONObject jsonResponse = new JSONObject(response);
            // optString returns an empty string for a missing status, so such a reply takes the
            // failure branch instead of throwing.
            if ("success".equalsIgnoreCase(jsonResponse.optString("status"))) {

                // getString throws JSONException when "data" is absent, which lands in the catch
                // block and shows "Invalid server response".
                UserModel userModel = new Gson().fromJson(jsonResponse.getString("data"), UserModel.class);
                saveUserSession(userModel);
                postLoginProcess(userModel);

            } else {
                // Falls back to "Login failed" when the reply has no message.
                showError(jsonResponse.optString("message", "Login failed"));
            }
        } catch (JSONException e) {
            showError("Invalid server response");
        }
    }

    private void handleLoginError(VolleyError error) {
        dismissLoading();
        Utils.parseVolleyError(error, activity);
    }

    private void saveUserSession(UserModel userModel) {
        // Sets the boolean flag under the Utils.InvestX key and then stores the parsed user
        // details.
        UserManager.setBooleanData(Utils.InvestX, true, activity);
        UserManager.setUserDetails(userModel, activity);
    }

    private void postLoginProcess(UserModel userModel) {
        showSuccessToast();

        // Navigation waits for UpdateSystem's callback. UpdateSetting gets an empty callback, so
        // nothing here waits on its result before the splash screen starts.
        UpdateSystem(activity, user -> {
            UpdateSetting(activity, setting -> { }, true);
            NotificationCalling.subscribeToTopicWithValidation(activity, user.getUserid());
            startActivity(new Intent(activity, SplashActivity.class));
            // finishAffinity closes this activity and those below it in the task, so Back does not
            // return to the login screen.
            finishAffinity();
        });
    }

    private void setupPasswordField() {
        // Places ic_pass on the left and ic_show on the right before setHideShowPassword is
        // attached to the field.
        binding.etPasswordLogin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass, 0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.etPasswordLogin);
    }

    private void showError(String message) {
        binding.tvError.setVisibility(View.VISIBLE);
        binding.tvError.setText(message);
    }

    private void showSuccessToast() {
        Toast.makeText(activity, "Login Successful!", Toast.LENGTH_SHORT).show();
    }
}
