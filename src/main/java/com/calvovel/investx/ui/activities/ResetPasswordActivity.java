/*
 * Lets the user choose a new password for the account whose email arrives in the intent's "email"
 * extra. initializer puts lock and show icons on both password fields and sets up their hide/show
 * toggle. The send button validates the two entries, and if they pass, resetPassword posts the
 * email and new password. A success answer returns the app to SplashActivity with the task
 * cleared; server errors and unreadable answers are written into tvError.
 */
package com.calvovel.investx.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calvovel.investx.R;
import com.calvovel.investx.SplashActivity;
import com.calvovel.investx.databinding.ActivityResetPasswordBinding;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {

    @Override
    protected ActivityResetPasswordBinding getViewBinding() {
        return ActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        // Each field gets the same left and right icons before its hide/show toggle is set up.
        binding.newPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass, 0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.newPassword);
        binding.confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass, 0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.confirmPassword);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.send.setOnClickListener(v -> {
            // Both entries are trimmed before checking, so spaces around a password are dropped
            // and a field holding only spaces counts as empty.
            String newPass = binding.newPassword.getText().toString().trim();
            String confirmPass = binding.confirmPassword.getText().toString().trim();

            // Checking stops at the first failure, in this order: missing new password, missing
            // confirmation, mismatch. For example, "abc" and "abd" show "Passwords do not match".
            if (newPass.isEmpty()) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("New password is required");
                return;
            }
            if (confirmPass.isEmpty()) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("Please confirm your new password");
                return;
            }
            if (!newPass.equals(confirmPass)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("Passwords do not match");
                return;
            }

            // The error line is hidden only once all three checks pass, so an earlier message
            // stays until an attempt passes or replaces it.
            binding.tvError.setVisibility(View.GONE);

            // Ensure email is passed
            String email = getIntent().getStringExtra("email");
            if (email != null && !email.isEmpty()) {
                resetPassword(email, newPass);
            } else {
                Toast.makeText(this, "Missing email", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resetPassword(String email, String password) {
        showLoading();
        Calling.Reset_Password_API(activity, resp -> {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                if (jsonObject.getString("status").equals("success")) {
                    dismissLoading();
                    Toast.makeText(activity, "Password reset successfully", Toast.LENGTH_SHORT).show();
                    // Calling finishAffinity after starting SplashActivity closes this screen and
                    // the activities below it in the task, so back cannot return to the reset
                    // flow.
                    startActivity(new Intent(activity, SplashActivity.class));
                    finishAffinity();
                } else if (jsonObject.getString("status").equals("error")) {
                    dismissLoading();
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                dismissLoading();
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("Unexpected error");
                e.printStackTrace();
            }
        }, error -> {
            dismissLoading();
            Utils.parseVolleyError(error, activity);
        }, email, password);
    }

}
