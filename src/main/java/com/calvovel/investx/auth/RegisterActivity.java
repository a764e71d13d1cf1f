/*
 * Creates an account. It checks name, number, email and password in that order and stops at the
 * first problem with an inline error. It then sends all five trimmed fields through
 * Calling.Register_API, including a code that may be prefilled from the "code" intent extra. A
 * "success" status shows a success dialog whose button opens LoginActivity and clears the task. An
 * "error" status shows the server message in a warning dialog, and any exception while handling
 * the reply shows a toast. Network failures go to Utils.parseVolleyError.
 */
package com.calvovel.investx.auth;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calvovel.investx.R;
import com.calvovel.investx.databinding.ActivityRegisterBinding;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

        // The "code" extra may be absent; getStringExtra then returns null and the field shows as
        // empty.
        String code = getIntent().getStringExtra("code");
        binding.etCode.setText(code);

        binding.etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass, 0, R.drawable.ic_show, 0);
        Utils.setHideShowPassword(binding.etPassword);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.btnRegister.setOnClickListener(view -> {

            // Each check stops at the first failure, so only one field at a time carries an error
            // and receives focus.
            if (binding.etName.getText().toString().trim().isEmpty()) {
                binding.etName.setError("Required.");
                binding.etName.requestFocus();
            } else if (binding.etNumber.getText().toString().trim().isEmpty()) {
                binding.etNumber.setError("Required.");
                binding.etNumber.requestFocus();
            } else if (binding.etEmail.getText().toString().trim().isEmpty()) {
                binding.etEmail.setError("Required.");
                binding.etEmail.requestFocus();
            } else if (binding.etPassword.getText().toString().trim().isEmpty()) {
                binding.etPassword.setError("Required.");
                binding.etPassword.requestFocus();
            } else if (binding.etPassword.getText().length() < 6) {
                binding.etPassword.setError("should be 6 digit.");
                binding.etPassword.requestFocus();
            } else {
                registerNow();
            }

        });

        binding.loginTo.setOnClickListener(view -> {
            startActivity(new Intent(activity, LoginActivity.class));
            // Clears the task so the login screen becomes the only activity.
            finishAffinity();
        });

    }

    public void registerNow() {
        showLoading();
        // Field values are read when registerNow runs, after validation, and are passed after the
        // two callbacks.
        Calling.Register_API(activity, response -> {
            try {
                JSONObject object = new JSONObject(response);
                // The status is read with getString, so a reply without "status" throws; the catch
                // block takes any Exception and shows a toast.
                if (object.getString("status").equals("success")) {
                    dismissLoading();

                    // The user must press Close to go on. The callback dismisses the dialog, then
                    // starts LoginActivity with finishAffinity so the registration screens leave
                    // the back stack.
                    Utils.succesDialog(activity, "Success", "Your Account Created Successfully", false, false, "", "Close", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            startActivity(new Intent(activity, LoginActivity.class));
                            finishAffinity();
                        }
                    });

                }

                if (object.getString("status").equals("error")) {
                    dismissLoading();
                    // The warning dialog only dismisses itself, leaving the form filled for
                    // another attempt.
                    Utils.warningDialog(activity, "Warning", object.getString("message"), false, false, "", "Close", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    });
                }

            } catch (Exception e) {
                e.fillInStackTrace();
                dismissLoading();
                showToast("Unexpected error");
            }
        }, error -> {
                    dismissLoading();
                    Utils.parseVolleyError(error, activity);
                },
                binding.etName.getText().toString().trim(),
                binding.etNumber.getText().toString().trim(),
                binding.etEmail.getText().toString().trim(),
                binding.etPassword.getText().toString().trim(),
                binding.etCode.getText().toString().trim()
        );
    }

}
