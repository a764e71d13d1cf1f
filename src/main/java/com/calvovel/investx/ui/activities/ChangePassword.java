/*
 * Changes the account password. Each of the three password fields gets a lock icon and a show/hide
 * toggle, and the send button validates them so that only fully valid input reaches the API call.
 * That call reads the new and old passwords from the fields again, and a success reply clears all
 * three fields.
 */
package com.calvovel.investx.ui.activities;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.calvovel.investx.R;
import com.calvovel.investx.databinding.ActivityChangePasswordBinding;
import com.calvovel.investx.interfaces.Common;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends BaseActivity<ActivityChangePasswordBinding> {

    @Override
    protected ActivityChangePasswordBinding getViewBinding() {
        return ActivityChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

        // Each of the three fields gets the same setup: lock icon on the left, show icon on the
        // right, then the hide/show toggle from Utils.
        binding.oldpassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass,
                0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.oldpassword);

        binding.newPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass,
                0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.newPassword);

        binding.confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass,
                0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.confirmPassword);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.back.setOnClickListener(v -> onBackPressed());

        // Checks stop at the first failure and focus that field. After trimming, old, new and
        // confirm must each be non-empty and at least 6 characters, checked in that order, and
        // finally new must equal confirm. Example: old "secret1" with new "abc" fails on the
        // new-password length before the match test is reached.
        binding.send.setOnClickListener(v -> {
            String oldPassword = binding.oldpassword.getText().toString().trim();
            String newPassword = binding.newPassword.getText().toString().trim();
            String confirmPassword = binding.confirmPassword.getText().toString().trim();

            if (oldPassword.isEmpty()) {
                binding.oldpassword.setError("Old password is required.");
                binding.oldpassword.requestFocus();
            } else if (oldPassword.length() < 6) {
                binding.oldpassword.setError("Old password should be at least 6 characters.");
                binding.oldpassword.requestFocus();
            } else if (newPassword.isEmpty()) {
                binding.newPassword.setError("New password is required.");
                binding.newPassword.requestFocus();
            } else if (newPassword.length() < 6) {
                binding.newPassword.setError("New password should be at least 6 characters.");
                binding.newPassword.requestFocus();
            } else if (confirmPassword.isEmpty()) {
                binding.confirmPassword.setError("Confirm password is required.");
                binding.confirmPassword.requestFocus();
            } else if (confirmPassword.length() < 6) {
                binding.confirmPassword.setError("Confirm password should be at least 6 characters.");
                binding.confirmPassword.requestFocus();
            } else if (!newPassword.equals(confirmPassword)) {
                binding.confirmPassword.setError("Passwords do not match.");
                binding.confirmPassword.requestFocus();
            } else {
                ChangePasswordNow();
            }
        });
    }

    /**
     * The arguments after the two listeners are the new password and then the old one, each
     * trimmed from the fields. Success clears the fields and shows a toast; an "error" status
     * shows the server's message as a toast.
     */
    private void ChangePasswordNow() {
        showLoading();
        Calling.ChangePassword_API(activity, new Common.APISuccessListener() {
            @Override
            public void onSuccessReceived(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("success")) {
                        dismissLoading();
                        showSuccessToast();
                        binding.oldpassword.setText("");
                        binding.newPassword.setText("");
                        binding.confirmPassword.setText("");
                    } else if (jsonObject.getString("status").equals("error")) {
                        dismissLoading();
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // fillInStackTrace only records the stack and prints nothing; the user sees
                    // just the generic toast.
                    e.fillInStackTrace();
                    dismissLoading();
                    showToast("Unexpected error");
                }
            }
        }, new Common.APIErrorListener() {
            @Override
            public void onErrorReceived(VolleyError error) {
                dismissLoading();
                Utils.parseVolleyError(error, activity);
            }
        }, binding.newPassword.getText().toString().trim(), binding.oldpassword.getText().toString().trim());
    }

    private void showSuccessToast() {
        Toast.makeText(activity, "Password Changed Successful", Toast.LENGTH_SHORT).show();
    }
}
