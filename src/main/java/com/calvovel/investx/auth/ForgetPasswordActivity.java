/*
 * Runs the forgotten-password flow: it validates the typed email, asks the server for a one-time
 * code, and opens a dialog where the user types that code. A "success" status stores the returned
 * otp and opens the dialog. An "error" status shows the server message, and a reply that cannot be
 * parsed shows a generic error. The dialog compares the input with the code passed to it; on a
 * match it opens ResetPasswordActivity with the email as an extra. Network failures are reported
 * through Utils.parseVolleyError.
 */
package com.calvovel.investx.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.calvovel.investx.databinding.ActivityForgetPasswordBinding;
import com.calvovel.investx.databinding.DialogEnterOtpBinding;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.ui.activities.ResetPasswordActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {

    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.back.setOnClickListener(view -> onBackPressed());

        // The email is trimmed before the checks. Empty input and a failed pattern match each show
        // their own message in tvError and send nothing.
        binding.send.setOnClickListener(view -> {
            String email = binding.email.getText().toString().trim();
            if (email.isEmpty()) {
                showViewError(binding.tvError, "Email is required");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showViewError(binding.tvError, "Enter a valid email address");
            } else {
                sendOtpToEmail(email);
            }
        });
    }

    /**
     * Holds the code from the latest successful request; each new success overwrites it.
     */
    String otp = "";

    private void sendOtpToEmail(String email) {
        showLoading();
        Calling.Forget_OTP_API(activity, response -> {
            try {
                JSONObject object = new JSONObject(response);

                // The status is read with getString, so a reply without "status" throws
                // JSONException and ends in the catch block with "Unexpected error".
                if (object.getString("status").equals("success")) {
                    dismissLoading();
                    otp = object.getString("otp");
                    showOTPDialog(otp, email);
                }

                if (object.getString("status").equals("error")) {
                    dismissLoading();
                    showViewError(binding.tvError, object.getString("message"));
                }

            } catch (JSONException e) {
                e.fillInStackTrace();
                dismissLoading();
                showViewError(binding.tvError, "Unexpected error");
            }
        }, error -> {
            // Transport failures never reach JSON parsing; loading is dismissed before the error
            // is handed to parseVolleyError.
            dismissLoading();
            Utils.parseVolleyError(error, activity);
        }, email);
    }

    private void showOTPDialog(String otpCode, String email) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogEnterOtpBinding dialogBinding = DialogEnterOtpBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(dialogBinding.getRoot());

        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogBinding.etOtp.setText(""); // Reset OTP field

        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialogBinding.confirmButton.setOnClickListener(v -> {
            // The field's text may be null, and that case is treated the same as empty input.
            String userInputOtp = dialogBinding.etOtp.getText() != null ? dialogBinding.etOtp.getText().toString().trim() : "";

            if (userInputOtp.isEmpty()) {
                dialogBinding.etOtp.setError("Please enter OTP");
                dialogBinding.etOtp.requestFocus();
            } else if (userInputOtp.equals(otpCode)) {
                dialog.dismiss();
                // Only the email travels onward, as the "email" extra; the code itself is not
                // passed on.
                startActivity(new Intent(activity, ResetPasswordActivity.class).putExtra("email", email));
            } else {
                dialogBinding.etOtp.setError("Invalid OTP. Please try again.");
                dialogBinding.etOtp.requestFocus();
            }
        });

        dialog.show();
        dialogBinding.etOtp.requestFocus();
        // Setting the visible soft-input state after show opens the keyboard for the OTP field
        // focused just above.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


}
