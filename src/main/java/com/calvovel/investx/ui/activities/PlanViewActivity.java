/*
 * Shows one investment plan passed in through the intent and lets the user buy it. initializer
 * reads the plan from the "model" extra and fills in the image, titles and figures. The Invest Now
 * button opens a dialog prefilled with the plan's minimum amount. Confirming checks the entered
 * amount against that minimum and calls the buy endpoint with the plan id and amount. On success
 * it calls UpdateSystem, whose callback starts MainActivity and closes this activity and the ones
 * beneath it in the task.
 */
package com.calvovel.investx.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.calvovel.investx.databinding.ActivityPlanViewBinding;
import com.calvovel.investx.databinding.DialogEnterAmountBinding;
import com.calvovel.investx.models.InvestPlanCategoryModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")
public class PlanViewActivity extends BaseActivity<ActivityPlanViewBinding> {

    /**
     * Set in initializer and read both by setDetails and, at click time, by the buy dialog, so the
     * intent must carry it under "model".
     */
    InvestPlanCategoryModel planCategoryModel;

    @Override
    protected ActivityPlanViewBinding getViewBinding() {
        return ActivityPlanViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        planCategoryModel = (InvestPlanCategoryModel) getIntent().getSerializableExtra("model");
        setDetails(planCategoryModel);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.tvInvestNow.setOnClickListener(view -> {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This local binding shadows the activity's binding field, which is why the snackbars
            // below reach the screen layout through PlanViewActivity.this.binding.
            DialogEnterAmountBinding binding = DialogEnterAmountBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(binding.getRoot());
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.title.setText(String.valueOf(planCategoryModel.getPackage_name()));
            binding.etAmount.setText(String.valueOf(planCategoryModel.getAmount()));
            binding.tvMinAmount.setText("Minimum Investment : "+planCategoryModel.getAmount()+" $");
            binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
            binding.confirmButton.setOnClickListener(v -> {
                // The checks run in this order: empty, unparseable, below the minimum. Each
                // failure marks the field with an error, focuses it and returns before any request
                // is sent.
                String amountText = binding.etAmount.getText() != null ? binding.etAmount.getText().toString().trim() : "";

                if (amountText.isEmpty()) {
                    binding.etAmount.setError("Required");
                    binding.etAmount.requestFocus();
                    return;
                }

                double enteredAmount;
                try {
                    enteredAmount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    binding.etAmount.setError("Invalid number");
                    binding.etAmount.requestFocus();
                    return;
                }
                // Worked example: with a plan amount of "100", entering 99.5 fails with "Amount
                // must be at least 100.0". Entering 100 passes, because only amounts strictly
                // below the minimum are rejected.
                double minAmount = Double.parseDouble(planCategoryModel.getAmount());

                if (enteredAmount < minAmount) {
                    binding.etAmount.setError("Amount must be at least " + minAmount);
                    binding.etAmount.requestFocus();
                    return;
                }

                showLoading();
                Calling.BUY_PACKAGE_API(activity, resp -> {
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        if (jsonObject.getString("status").equals("success")) {
                            dismissLoading();
                            showSnackBar(PlanViewActivity.this.binding.main, jsonObject.getString("message"));
                            // MainActivity is started only inside UpdateSystem's callback, so the
                            // screen changes after that call reports back.
                            UpdateSystem(activity, model -> {
                                startActivity(new Intent(activity, MainActivity.class));
                                finishAffinity();
                            });
                        } else if (jsonObject.getString("status").equals("error")) {
                            dismissLoading();
                            showSnackBar(PlanViewActivity.this.binding.main, jsonObject.getString("message"));
                            onTokenExpired(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.fillInStackTrace();
                        dismissLoading();
                    }
                }, error -> {
                    Utils.parseVolleyError(error, activity);
                    dismissLoading();
                }, planCategoryModel.getId(), String.valueOf(enteredAmount));

                // The dialog closes as soon as the request is queued, without waiting for the
                // answer; the result then appears as a snackbar on the plan screen.
                dialog.dismiss();
            });

            dialog.show();
            binding.etAmount.requestFocus();
            // Focusing the amount field after show and forcing the soft input visible opens the
            // keyboard together with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });

    }
    private void setDetails(InvestPlanCategoryModel model){
        Glide.with(activity).load(model.getImage_url()).into(binding.coinImage);
        binding.headerTitle.setText(model.getPackage_name()+" Investment");
        binding.planTitle.setText(String.valueOf(model.getPackage_name()));
        binding.tvDuration.setText(model.getDays()+" Days");
        binding.tvAmount.setText(model.getAmount()+" $");
        binding.tvProfit.setText(model.getProfit()+" %");
    }

}
