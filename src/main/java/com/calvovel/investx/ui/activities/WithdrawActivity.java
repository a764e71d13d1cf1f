/*
 * Collects a withdrawal amount and a network, shows the fee and net amount while the user types,
 * checks the amount against the settings limits and the stored balance, then sends
 * Calling.Withdraw_Request_API. The isProcessing flag is set just before the request and cleared
 * in both its success and error callbacks; while it is set, the back button, the dropdown, the
 * submit button and the amount watcher ignore input. A successful reply opens a dialog whose Close
 * handler refreshes the details through UpdateSystem and then resets the form.
 */
package com.calvovel.investx.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calvovel.investx.databinding.ActivityWithdrawBinding;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {

    /**
     * Read again by clearForm, which resets the selection to this list's first entry.
     */
    List<String> networkList = new ArrayList<>();
    /**
     * True from a valid submit until the response or error callback runs.
     */
    private boolean isProcessing = false;

    @Override
    protected ActivityWithdrawBinding getViewBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        initDetails();
        setNetworkList();
    }

    private void initDetails() {
        // The two lines after this call draw from the details already stored, so the balance and
        // fee text are filled whether or not this callback has run yet.
        UpdateSystem(activity, response -> {
            binding.tvWithdrawalAmount.setText(String.valueOf(UserManager.getUserDetails(activity).getBalance()));
            updateFeeMessages();
        });
        binding.tvWithdrawalAmount.setText(String.valueOf(UserManager.getUserDetails(activity).getBalance()));
        updateFeeMessages();

        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while a request is pending. The response callback clears the flag before
                // the success dialog can call clearForm, so emptying the amount there recomputes
                // the preview to "0 USDT".
                if (isProcessing) return;
                calculateWithdrawalAmounts();
            }
        });
    }

    private void updateFeeMessages() {
        SettingsModel settingsModel = UserManager.getSettings(activity);
        binding.tvAlertMessage1.setText("The Minimum Withdraw Amount is " + settingsModel.getMin_withdraw() + " USDT");
        // This maximum line is fixed text; the actual limit checks read max_withdraw from
        // settings.
        binding.tvAlertMessage2.setText("The Maximum Withdraw Amount is Unlimited USDT");
        binding.tvAlertMessage3.setText("Transaction Fee  " + settingsModel.getWithdrawal_fee() + " %");
    }

    /**
     * With amount 100 and withdrawal_fee "2", the fee is 100*2/100 = 2, shown as "2.00 USDT", and
     * the net amount as "98.00 USDT". The minimum is checked before the maximum, and the maximum
     * applies only when it is above zero.
     */
    private void calculateWithdrawalAmounts() {
        String amountStr = binding.etAmount.getText().toString().trim();
        if (amountStr.isEmpty()) {
            binding.tvTransactionFee.setText("0 USDT");
            binding.tvWithdrawBalance.setText("0 USDT");
            return;
        }

        try {
            double amount = Double.parseDouble(amountStr);
            double minWithdraw = Double.parseDouble(UserManager.getSettings(activity).getMin_withdraw());
            double maxWithdraw = Double.parseDouble(UserManager.getSettings(activity).getMax_withdraw());
            double feePercentage = Double.parseDouble(UserManager.getSettings(activity).getWithdrawal_fee());

            if (amount < minWithdraw) {
                binding.tvWithdrawBalance.setText("Amount too low!");
                binding.tvTransactionFee.setText("0 USDT");
                return;
            }
            if (maxWithdraw > 0 && amount > maxWithdraw) {
                binding.tvWithdrawBalance.setText("Amount exceeds limit!");
                binding.tvTransactionFee.setText("0 USDT");
                return;
            }

            double feeAmount = (amount * feePercentage) / 100.0;
            binding.tvTransactionFee.setText(String.format("%.2f USDT", feeAmount));
            binding.tvWithdrawBalance.setText(String.format("%.2f USDT", amount - feeAmount));
        } catch (NumberFormatException e) {
            binding.tvTransactionFee.setText("Invalid Amount");
            binding.tvWithdrawBalance.setText("Invalid Amount");
        }
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.back.setOnClickListener(view -> {
            if (!isProcessing) {
                onBackPressed();
            }
        });

        binding.etAddress.setOnClickListener(view -> {
            if (!isProcessing) {
                binding.etAddress.showDropDown();
            }
        });

        // Checks run in order: empty amount, empty network, minimum, maximum, balance; the first
        // failure shows its message and stops.
        binding.tvWithdrawRequest.setOnClickListener(view -> {
            if (isProcessing) return;

            binding.tvError.setVisibility(View.GONE);
            String amountStr = binding.etAmount.getText().toString().trim();
            String network = binding.etAddress.getText().toString().trim();

            // Input Validation
            if (amountStr.isEmpty()) {
                showViewError(binding.tvError, "Please enter amount");
                binding.etAmount.requestFocus();
                return;
            }
            if (network.isEmpty()) {
                showViewError(binding.tvError, "Please select network");
                binding.etAddress.requestFocus();
                return;
            }

            try {
                double amount = Double.parseDouble(amountStr);
                double minWithdraw = Double.parseDouble(UserManager.getSettings(activity).getMin_withdraw());
                double maxWithdraw = Double.parseDouble(UserManager.getSettings(activity).getMax_withdraw());

                if (amount < minWithdraw) {
                    showViewError(binding.tvError, "Amount is below minimum withdrawal");
                    return;
                }
                if (maxWithdraw > 0 && amount > maxWithdraw) {
                    showViewError(binding.tvError, "Amount exceeds maximum withdrawal limit");
                    return;
                }
                // The full requested amount, not the amount after the fee, is compared with the
                // balance; with balance 50 an amount of 50 passes.
                if (amount > Double.parseDouble(UserManager.getUserDetails(activity).getBalance())) {
                    showViewError(binding.tvError, "Insufficient balance");
                    return;
                }
            } catch (NumberFormatException e) {
                showViewError(binding.tvError, "Invalid amount format");
                return;
            }

            // Hide keyboard and clear focus before loading
            binding.etAmount.clearFocus();
            binding.etAddress.clearFocus();
            hideKeyboard();

            // Set before the request is sent so that repeated taps on this button return at its
            // first line.
            isProcessing = true;
            showLoading();
            // The trimmed text is sent as typed, not the parsed double.
            withdrawRequest(amountStr, network);
        });
    }

    private void withdrawRequest(String amount, String paymentMethod) {
        Calling.Withdraw_Request_API(activity, response -> {
            // The flag and loading indicator are reset before parsing, so a malformed body still
            // unlocks the screen.
            isProcessing = false;
            dismissLoading();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");

                // Any status other than "success" shows the server message in tvError.
                if (status.equals("success")) {
                    showSuccessDialog(message);
                } else {
                    showError(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showError("Failed to process response");
            }
        }, error -> {
            isProcessing = false;
            dismissLoading();
            Utils.parseVolleyError(error, activity);
        }, paymentMethod, amount);
    }

    private void showSuccessDialog(String message) {
        // The refresh and form reset run only from this dialog's Close handler.
        Utils.succesDialog(activity, "Success", message, false, false, "", "Close", dialog -> {
            dialog.dismissWithAnimation();
            // The form is reset only after UpdateSystem calls back, so the balance is redrawn from
            // refreshed details; the amount watcher added by initDetails stays the only one.
            UpdateSystem(activity, response -> {
                binding.tvWithdrawalAmount.setText(String.valueOf(UserManager.getUserDetails(activity).getBalance()));
                updateFeeMessages();
                clearForm();
            });
        });
    }

    private void showError(String message) {
        // Unlike the validation path, this sets tvError's visibility and text directly rather than
        // calling showViewError.
        binding.tvError.setVisibility(View.VISIBLE);
        binding.tvError.setText(message);
    }

    private void clearForm() {
        // This one-argument setText does not pass the false flag that setNetworkList uses to
        // suppress AutoCompleteTextView filtering.
        binding.etAddress.setText(networkList.isEmpty() ? "" : networkList.get(0));
        binding.etAmount.setText("");
    }

    private void setNetworkList() {
        // Same fill-and-preselect steps as in WalletAddress, bound to the etAddress field, which
        // here holds the network.
        networkList = UserManager.getSettings(activity).getNetworks();
        if (networkList == null) {
            networkList = new ArrayList<>();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, networkList);
        binding.etAddress.setAdapter(adapter);
        if (!networkList.isEmpty()) {
            binding.etAddress.setText(networkList.get(0), false);
        }
    }
}
