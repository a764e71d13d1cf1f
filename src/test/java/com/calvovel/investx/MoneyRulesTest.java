/*
 * Tests that the money screens refuse bad input and end their loading on failed requests. Each
 * test registers and signs in a new user and seeds the account through direct posts (wallet,
 * deposit). It then builds the screen with Robolectric, fills its fields, clicks, and reads the
 * error text, dialog, snackbar, toast or shared loading dialog. Failure tests point the app's API
 * at a server that answers with a web page, or at a closed port. Where money could move, the user
 * record is read back to show the balance stayed 500.00.
 */
package com.calvovel.investx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.adapter.MyInvestmentModernAdapter;
import com.calvovel.investx.models.ActivePlanModel;
import com.calvovel.investx.models.InvestPlanCategoryModel;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.PlanViewActivity;
import com.calvovel.investx.ui.activities.WalletAddress;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The rules the money jobs rest on: withdraw limits and fee, minimum investment, insufficient
 * balance, missing wallet; and their screens' error paths.
 */
public class MoneyRulesTest extends MoneySession {
    @Test
    public void withdrawFeePreviewAndLimits() throws Exception {
        String token = signInNewUser().getToken();
        post("update_wallet.php", token, "network", "TRC20", "wallet_address", "TUserWallet0001");
        deposit(token, "500", "TX-L");
        // Signing in again stores a fresh session after the wallet and deposit changes, so the
        // screen built next reads them.
        signIn("ann@example.com", "secret1");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        EditText amount = w.findViewById(R.id.et_amount);
        // Each pair is a typed amount and the preview text it should produce; 10 previews as 9.50
        // after the fee.
        String[][] preview = {{"5", "Amount too low!"}, {"6000", "Amount exceeds limit!"}, {"1x", "Invalid Amount"}, {"10", "9.50 USDT"}};
        for (String[] p : preview) {
            amount.setText(p[0]);
            // Typing alone updates the preview, with no click; the typed amount is the assertion
            // message so a failing row is named.
            assertEquals(p[0], p[1], text(w, R.id.tv_withdraw_balance));
        }
        // Each row holds the amount, the text put in the etAddress field, and the error expected
        // after the request tap; 600 passes the limits but exceeds the 500 balance.
        String[][] refused = {{"", "TRC20", "Please enter amount"}, {"100", "", "Please select network"},
                {"5", "TRC20", "Amount is below minimum withdrawal"}, {"6000", "TRC20", "Amount exceeds maximum withdrawal limit"},
                {"600", "TRC20", "Insufficient balance"}, {"1x", "TRC20", "Invalid amount format"}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            ((EditText) w.findViewById(R.id.etAddress)).setText(r[1]);
            w.findViewById(R.id.tv_withdraw_Request).performClick();
            assertEquals(r[2], text(w, R.id.tv_error));
        }
        // None of the refused requests reached the balance.
        assertEquals("500.00", user(token).getString("balance"));
    }

    @Test
    public void investAmountBelowMinimumOrAboveBalanceIsRefused() throws Exception {
        String token = signInNewUser().getToken();
        deposit(token, "500", "TX-M");
        // The first package of package 1 is parsed into the model that the plan screen takes as
        // its "model" extra.
        InvestPlanCategoryModel btc = new Gson().fromJson(post("get_categories_by_package.php", token, "package_id", "1")
                .getJSONArray("packages").getJSONObject(0).toString(), InvestPlanCategoryModel.class);
        PlanViewActivity plan = Robolectric.buildActivity(PlanViewActivity.class,
                new Intent(context, PlanViewActivity.class).putExtra("model", btc)).setup().get();
        plan.findViewById(R.id.tv_invest_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_amount);
        // The amount dialog opens prefilled with the 50.00 that the "at least 50.0" rule asks for.
        assertEquals("50.00", amount.getText().toString());
        String[][] refused = {{"", "Required"}, {"abc", "Invalid number"}, {"49.99", "Amount must be at least 50.0"}};
        for (String[] r : refused) {
            amount.setText(r[0]);
            dialog.findViewById(R.id.confirm_button).performClick();
            assertEquals(r[1], amount.getError().toString());
            // A field error keeps the dialog open, so the next row reuses the same field.
            assertTrue(dialog.isShowing());
        }
        // 900 passes the local checks but exceeds the 500 balance, so only the service can refuse
        // it, and its answer arrives as a snackbar.
        amount.setText("900");
        dialog.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> snackbar(plan) != null);
        assertEquals("Insufficient balance", snackbar(plan));
        assertEquals("500.00", user(token).getString("balance"));
        // The refused investment created no active plan.
        assertEquals("No active plans found", post("my_active_plan", token).getString("message"));
    }

    /** A plan's fractional progress from the service fills the bar to its whole part. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void activePlanWithFractionalProgressFillsTheBar() {
        ActivePlanModel plan = new ActivePlanModel();
        plan.setStatus("Process");
        plan.setProgress_percent("42.5");
        // The raw adapter type lets the test call createViewHolder and bindViewHolder directly
        // with a plain FrameLayout as parent and view type 0.
        RecyclerView.Adapter adapter = new MyInvestmentModernAdapter(context, new ArrayList<>(List.of(plan)));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(row, 0);
        // "42.5" fills the bar to 42, its whole part.
        assertEquals(42, ((ProgressBar) row.itemView.findViewById(R.id.daysProgressBar)).getProgress());
    }

    @Test
    public void investTabsEndTheirLoadingOnAnUnreadableAnswer() throws Exception {
        signInNewUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 2000 ms delay keeps the loading dialog up long enough to be seen before the HTML
        // answer comes.
        pointApiAtPageServer(2000);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_recharge);
        // The tab switch starts a load; the test waits for the dialog to show, then for the HTML
        // answer to close it.
        waitFor(StubSession::loading);
        waitFor(() -> !loading());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab shows the loading dialog at once, before any answer.
        assertTrue(loading());
        waitFor(() -> !loading());
    }

    @Test
    public void pictureUploadEndsItsLoadingOnFailureAndOnAnUnreadableAnswer() throws Exception {
        signInNewUser();
        MainActivity main = mainOnTab(R.id.nav_profile);
        waitFor(() -> main.findViewById(R.id.dp) != null);
        // With nothing listening, the upload fails at connect time.
        pointApiAtClosedPort();
        pickAndCrop(main, main.findViewById(R.id.dp));
        assertTrue(loading());
        waitFor(() -> !loading());

        // With no delay, the HTML answer comes back at once and should end in the "Unexpected
        // error" toast with the dialog closed.
        pointApiAtPageServer(0);
        pickAndCrop(main, main.findViewById(R.id.dp));
        waitFor(() -> "Unexpected error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
    }

    /** A deposit POST that timed out may have been taken by the service, so it is not sent again. */
    @Test
    public void timedOutDepositIsSentOnce() throws Exception {
        String token = signInNewUser().getToken();
        post("update_wallet.php", token, "network", "TRC20", "wallet_address", "TUserWallet0001");
        signIn("ann@example.com", "secret1");
        AddFund add = Robolectric.buildActivity(AddFund.class).setup().get();
        // A 300 ms timeout against a 3000 ms reply forces the timeout; stopStub sets it back to
        // 30000 for later tests.
        Utils.REQUEST_TIMEOUT_MS = 300;
        pointApiAtPageServer(3000);
        ((EditText) add.findViewById(R.id.amount)).setText("250");
        ((EditText) add.findViewById(R.id.utr_number)).setText("TXSLIP42");
        pickAndCrop(add, add.findViewById(R.id.img));
        add.findViewById(R.id.add_request_now).performClick();
        waitFor(() -> "Network error, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // One hit on the page server shows the timed-out POST was not retried.
        assertEquals(1, pageHits.get());
    }

    @Test
    public void walletScreenWithoutNetworksOpensAndAFailedSaveEndsTheLoading() throws Exception {
        signInNewUser();
        SettingsModel settings = UserManager.getSettings(context);
        // An empty network list leaves the wallet screen nothing to preselect.
        settings.setNetworks(new ArrayList<>());
        storeSettings(settings);
        WalletAddress wa = Robolectric.buildActivity(WalletAddress.class).setup().get();
        ((EditText) wa.findViewById(R.id.etAddress)).setText("TUserWallet0001");
        wa.findViewById(R.id.tv_submit).performClick();
        // Without a network the screen refuses locally before any request.
        assertEquals("Please select network", text(wa, R.id.tv_error));

        pointApiAtClosedPort();
        ((EditText) wa.findViewById(R.id.etNetwork)).setText("TRC20");
        wa.findViewById(R.id.tv_submit).performClick();
        assertTrue(loading());
        waitFor(() -> !loading());
    }

    @Test
    public void missingWalletStopsDepositAndWithdrawal() throws Exception {
        // No wallet is posted for this user, so both screens meet the missing-wallet rule.
        String token = signInNewUser().getToken();
        deposit(token, "500", "TX-N");
        signIn("ann@example.com", "secret1");
        AddFund add = Robolectric.buildActivity(AddFund.class).setup().get();
        ((EditText) add.findViewById(R.id.amount)).setText("100");
        add.findViewById(R.id.add_request_now).performClick();
        // AddFund shows this alert right after the click, with no wait, so it comes before any
        // request.
        SweetAlertDialog error = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Withdraw Address First", error.getContentText());

        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ((EditText) w.findViewById(R.id.et_amount)).setText("100");
        w.findViewById(R.id.tv_withdraw_Request).performClick();
        // The withdraw screen's error arrives later, hence the wait, and names the TRC20 network.
        waitFor(() -> text(w, R.id.tv_error).equals("Please add your TRC20 wallet address first"));
        // Neither refused job changed the balance.
        assertEquals("500.00", user(token).getString("balance"));
    }
}
