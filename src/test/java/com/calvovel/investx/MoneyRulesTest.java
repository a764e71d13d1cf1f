package com.calvovel.investx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calvovel.investx.models.InvestPlanCategoryModel;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.PlanViewActivity;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The rules the money jobs rest on: withdraw limits and fee, minimum investment, insufficient balance, missing wallet. */
public class MoneyRulesTest extends MoneySession {
    @Test
    public void withdrawFeePreviewAndLimits() throws Exception {
        String token = signInNewUser().getToken();
        post("update_wallet.php", token, "network", "TRC20", "wallet_address", "TUserWallet0001");
        deposit(token, "500", "TX-L");
        signIn("ann@example.com", "secret1");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        EditText amount = w.findViewById(R.id.et_amount);
        String[][] preview = {{"5", "Amount too low!"}, {"6000", "Amount exceeds limit!"}, {"1x", "Invalid Amount"}, {"10", "9.50 USDT"}};
        for (String[] p : preview) {
            amount.setText(p[0]);
            assertEquals(p[0], p[1], text(w, R.id.tv_withdraw_balance));
        }
        String[][] refused = {{"", "TRC20", "Please enter amount"}, {"100", "", "Please select network"},
                {"5", "TRC20", "Amount is below minimum withdrawal"}, {"6000", "TRC20", "Amount exceeds maximum withdrawal limit"},
                {"600", "TRC20", "Insufficient balance"}, {"1x", "TRC20", "Invalid amount format"}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            ((EditText) w.findViewById(R.id.etAddress)).setText(r[1]);
            w.findViewById(R.id.tv_withdraw_Request).performClick();
            assertEquals(r[2], text(w, R.id.tv_error));
        }
        assertEquals("500.00", user(token).getString("balance"));
    }

    @Test
    public void investAmountBelowMinimumOrAboveBalanceIsRefused() throws Exception {
        String token = signInNewUser().getToken();
        deposit(token, "500", "TX-M");
        InvestPlanCategoryModel btc = new Gson().fromJson(post("get_categories_by_package.php", token, "package_id", "1")
                .getJSONArray("packages").getJSONObject(0).toString(), InvestPlanCategoryModel.class);
        PlanViewActivity plan = Robolectric.buildActivity(PlanViewActivity.class,
                new Intent(context, PlanViewActivity.class).putExtra("model", btc)).setup().get();
        plan.findViewById(R.id.tv_invest_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_amount);
        assertEquals("50.00", amount.getText().toString());
        String[][] refused = {{"", "Required"}, {"abc", "Invalid number"}, {"49.99", "Amount must be at least 50.0"}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            dialog.findViewById(R.id.confirm_button).performClick();
            assertEquals(r[1], amount.getError().toString());
            assertTrue(dialog.isShowing());
        }
        amount.setText("900");
        dialog.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> snackbar(plan) != null);
        assertEquals("Insufficient balance", snackbar(plan));
        assertEquals("500.00", user(token).getString("balance"));
        assertEquals("No active plans found", post("my_active_plan", token).getString("message"));
    }

    @Test
    public void missingWalletStopsDepositAndWithdrawal() throws Exception {
        String token = signInNewUser().getToken();
        deposit(token, "500", "TX-N");
        signIn("ann@example.com", "secret1");
        AddFund add = Robolectric.buildActivity(AddFund.class).setup().get();
        ((EditText) add.findViewById(R.id.amount)).setText("100");
        add.findViewById(R.id.add_request_now).performClick();
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Withdraw Address First", error.getContentText());

        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ((EditText) w.findViewById(R.id.et_amount)).setText("100");
        w.findViewById(R.id.tv_withdraw_Request).performClick();
        waitFor(() -> text(w, R.id.tv_error).equals("Please add your TRC20 wallet address first"));
        assertEquals("500.00", user(token).getString("balance"));
    }
}
