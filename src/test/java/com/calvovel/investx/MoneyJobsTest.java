/*
 * Drives the money screens end to end. Each test signs in a fresh user through MoneySession's
 * helpers, seeds the service with calls such as deposits or a wallet change, builds activities
 * with Robolectric and clicks their views. It then checks both the screen text and the service's
 * own records, such as the balance, active plans, transactions and stored files. A screen reached
 * by a click is built from the intent its parent started, so it gets the same extras as in the
 * app. Replies that arrive later are awaited with waitFor instead of a fixed delay.
 */
package com.calvovel.investx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.ChangePassword;
import com.calvovel.investx.ui.activities.InvestPlanView;
import com.calvovel.investx.ui.activities.MyInvestment;
import com.calvovel.investx.ui.activities.PlanViewActivity;
import com.calvovel.investx.ui.activities.ReportsActivity;
import com.calvovel.investx.ui.activities.WalletAddress;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.calvovel.investx.utils.UserManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Jobs 8-13: invest, add fund, withdraw, wallet address, invite, profile, against the service stand-in. */
public class MoneyJobsTest extends MoneySession {
    /**
     * AddFund's QR code and its copy action must both give exactly this address.
     */
    static final String DEPOSIT_ADDRESS = "TQx7stubDepositAddressTRC20x0001";

    ClipboardManager clipboard() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    String clip() {
        // Text of the first clip item; this throws if nothing has been copied yet.
        return clipboard().getPrimaryClip().getItemAt(0).getText().toString();
    }

    SweetAlertDialog awaitSweetDialog() {
        // Sweet dialogs appear only after a service reply, so this polls until the newest dialog
        // is one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void investPackageCategoryBuyThenActivePlan() throws Exception {
        String token = signInNewUser().getToken();
        // A deposit of 500, so the purchase of 120 below leaves 380.
        deposit(token, "500", "TX-INV");
        MainActivity main = mainOnTab(R.id.nav_recharge);
        View pkg = row(main, R.id.rv_plans, 0);
        // The package row shows the name with a leading space, while the category screen's title
        // below has none.
        assertEquals(" Crypto Plans", text(pkg, R.id.name));
        pkg.performClick();

        // Built from the intent the package click started, so the screen receives the category as
        // the app passes it.
        InvestPlanView categories = Robolectric.buildActivity(InvestPlanView.class, started(main, InvestPlanView.class)).setup().get();
        assertEquals("Crypto Plans", text(categories, R.id.title));
        View cat = row(categories, R.id.rv_plans, 0);
        assertEquals("BTC Starter", text(cat, R.id.title));
        cat.findViewById(R.id.activationTxt).performClick();

        PlanViewActivity plan = Robolectric.buildActivity(PlanViewActivity.class, started(categories, PlanViewActivity.class)).setup().get();
        // The plan's own price is 50.00; the purchase uses the 120 typed into the dialog, and the
        // later checks follow the 120.
        assertEquals("50.00 $", text(plan, R.id.tv_amount));
        assertEquals("30 Days", text(plan, R.id.tv_duration));
        plan.findViewById(R.id.tv_invest_now).performClick();
        // Invest now opens the amount dialog, which is the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("120");
        dialog.findViewById(R.id.confirm_button).performClick();
        // A successful purchase finishes the plan screen and opens MainActivity, which the next
        // line requires.
        waitFor(plan::isFinishing);
        started(plan, MainActivity.class);
        // 500 deposited minus 120 invested gives 380.00.
        assertEquals("380.00", user(token).getString("balance"));
        // A new active plan starts in status Process.
        assertEquals("Process", post("my_active_plan", token).getJSONArray("data").getJSONObject(0).getString("status"));

        MainActivity again = mainOnTab(R.id.nav_recharge);
        // The tab layout exists only after the recharge tab's view has been inflated, so the test
        // waits before selecting tab 1.
        waitFor(() -> again.findViewById(R.id.tabLayout) != null);
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View active = row(again, R.id.rv_active_plans, 0);
        assertEquals("BTC Starter", text(active, R.id.tv_currency_name));
        // The margin shows the invested 120, not the plan's price of 50.
        assertEquals("120.00$", text(active, R.id.tv_margin));
        // For a 30-day plan, either no minute has passed yet (30d 00h 00m left), or 1 to 10
        // minutes have, which gives 29d 23h 50m to 59m.
        assertTrue(text(active, R.id.tv_complete).matches("(30d 00h 00|29d 23h 5\\d)m left"));
        // The bar's range is 0 to 100, so progress is a percentage of the term.
        assertEquals(100, ((ProgressBar) active.findViewById(R.id.daysProgressBar)).getMax());
    }

    @Test
    public void addFundQrCopyShareAndDepositWithCroppedSlip() throws Exception {
        String token = signInNewUser().getToken();
        // The wallet is saved on the service first; the user signs in again after that change and
        // before AddFund is built.
        post("update_wallet.php", token, "network", "TRC20", "wallet_address", "TUserWallet0001");
        signIn("ann@example.com", "secret1");
        AddFund add = Robolectric.buildActivity(AddFund.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        // getPixels fills ARGB ints row by row, which is the layout RGBLuminanceSource expects.
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // Decoding the bitmap with ZXing proves the image encodes the deposit address, not only
        // that an image is shown.
        assertEquals(DEPOSIT_ADDRESS, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, px)))).getText());
        // Tapping the address copies it to the clipboard.
        add.findViewById(R.id.tv_trc20_address).performClick();
        assertEquals(DEPOSIT_ADDRESS, clip());

        add.findViewById(R.id.share_qr_code).performClick();
        // Share opens a chooser; the wrapped intent carries the image URI as its stream.
        Intent chooser = started(add, Intent.ACTION_CHOOSER);
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's FileProvider authority rather than a raw file
        // path.
        assertEquals("com.calvovel.investx.fileprovider", shared.getAuthority());
        // The file is found under the external Pictures directory, in SharedImages, by the URI's
        // last segment.
        File header = new File(add.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SharedImages/" + shared.getLastPathSegment());
        // ByteBuffer reads big-endian, so this int is the file's first four bytes in order.
        assertEquals(0x89504E47, java.nio.ByteBuffer.wrap(Files.readAllBytes(header.toPath())).getInt());

        ((EditText) add.findViewById(R.id.amount)).setText("250");
        ((EditText) add.findViewById(R.id.utr_number)).setText("TXSLIP42");
        // A slip image must be attached by picking and cropping before the request is sent.
        pickAndCrop(add, add.findViewById(R.id.img));
        add.findViewById(R.id.add_request_now).performClick();
        assertEquals("Success", awaitSweetDialog().getTitleText());
        // The deposit is credited at once: 0 plus 250 gives 250.00.
        assertEquals("250.00", user(token).getString("balance"));
        // The first transaction listed carries the entered UTR in its remark.
        assertTrue(post("get_transaction_history.php", token).getJSONArray("transactions").getJSONObject(0)
                .getString("remark").contains("TXSLIP42"));
        // The upload reached the service: at least one non-empty file exists under uploads/slips
        // in its storage.
        try (Stream<Path> slips = Files.list(stub.storageDir().resolve("uploads/slips"))) {
            assertTrue(slips.anyMatch(p -> p.toFile().length() > 0));
        }
    }

    @Test
    public void withdrawShowsFeeAndLowersBalance() throws Exception {
        String token = signInNewUser().getToken();
        post("update_wallet.php", token, "network", "TRC20", "wallet_address", "TUserWallet0001");
        deposit(token, "500", "TX-W");
        signIn("ann@example.com", "secret1");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The withdrawable amount starts at the 500 deposited.
        assertEquals("500.00", text(w, R.id.tv_withdrawal_amount));
        // This field shows the saved network, TRC20, not the wallet address.
        assertEquals("TRC20", text(w, R.id.etAddress));
        ((EditText) w.findViewById(R.id.et_amount)).setText("100");
        // Typing 100 updates the figures at once: a fee of 5.00, leaving 95.00 to receive.
        assertEquals("5.00 USDT", text(w, R.id.tv_transactionFee));
        assertEquals("95.00 USDT", text(w, R.id.tv_withdraw_balance));
        w.findViewById(R.id.tv_withdraw_Request).performClick();
        SweetAlertDialog done = awaitSweetDialog();
        assertEquals("Success", done.getTitleText());
        // The dialog names the net 95.00, but the balance drops by the gross 100: 500 minus 100
        // gives 400.00.
        assertTrue(done.getContentText().contains("95.00"));
        assertEquals("400.00", user(token).getString("balance"));
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After the confirm button, the screen comes to show the lowered balance.
        waitFor(() -> text(w, R.id.tv_withdrawal_amount).equals("400.00"));
    }

    @Test
    public void walletAddressSavedThenShownAndAddFundProceeds() throws Exception {
        String token = signInNewUser().getToken();
        WalletAddress wa = Robolectric.buildActivity(WalletAddress.class).setup().get();
        ListAdapter networks = ((AutoCompleteTextView) wa.findViewById(R.id.etNetwork)).getAdapter();
        // Two networks are offered with BEP20 second, and TRC20 is preselected.
        assertEquals(2, networks.getCount());
        assertEquals("BEP20", networks.getItem(1));
        assertEquals("TRC20", text(wa, R.id.etNetwork));
        wa.findViewById(R.id.tv_submit).performClick();
        // An empty address is refused on the screen with an inline error, before any service call.
        assertEquals("Please enter address", text(wa, R.id.tv_error));
        ((EditText) wa.findViewById(R.id.etAddress)).setText("TUserWallet0001");
        wa.findViewById(R.id.tv_submit).performClick();
        // The cleared field marks that the save reply has arrived.
        waitFor(() -> text(wa, R.id.etAddress).isEmpty());
        assertEquals("TUserWallet0001", user(token).getString("trc20_wallet"));

        WalletAddress again = Robolectric.buildActivity(WalletAddress.class).setup().get();
        // A freshly built screen shows the saved address under its network label.
        assertEquals("TRC20 Address\nTUserWallet0001", text(again, R.id.tvTrc20Address));
        AddFund add = Robolectric.buildActivity(AddFund.class).setup().get();
        add.findViewById(R.id.add_request_now).performClick();
        // With a wallet saved, AddFund's submit fails only on the empty amount field.
        assertEquals("Required", ((EditText) add.findViewById(R.id.amount)).getError().toString());
    }

    @Test
    public void inviteLinkCopyShareAndTeamFigures() throws Exception {
        String id = signInNewUser().getUserid();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_invite);
        // Waits for both the invite view and the service's level-1 count of 0.
        waitFor(() -> main.findViewById(R.id.referCode) != null && "0".equals(text(main, R.id.levelAMember)));
        // The link is the service URL plus deeplink.php?code= and the user's id.
        String link = stub.url() + "/deeplink.php?code=" + id;
        assertEquals(link, text(main, R.id.referCode));
        main.findViewById(R.id.referCode).performClick();
        assertEquals(link, clip());
        main.findViewById(R.id.shareBtn).performClick();
        // Tapping the link copies the whole link, while Share copies only the id.
        assertEquals(id, clip());
        Intent share = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with the code sentence, then the link on a new line.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("code " + id + " and earn more.\n" + link));

        // Registers a friend with this user's id as the last argument, so the friend counts as a
        // level-1 member.
        String friend = register("Bo Kim", "bo@example.com", "3007654321", "secret2", id);
        String friendToken = post("login.php", null, "identifier", friend, "password", "secret2").getJSONObject("data").getString("token");
        deposit(friendToken, "300", "TX-F");
        // The friend invests 200 in package 1 out of a 300 deposit.
        post("buyPackage.php", friendToken, "package_id", "1", "amount", "200");
        // Pausing and resuming the activity lets the invite view fetch its team figures again.
        c.pause().resume();
        waitFor(() -> "1".equals(text(main, R.id.levelAMember)));
        assertEquals("200.00$", text(main, R.id.levelAAmount));
        // Team earning is 20.00 against the friend's 200 invested, and total investment is that
        // 200.
        assertEquals("20.00 $", text(main, R.id.totalTeamEarning));
        assertEquals("200.00 $", text(main, R.id.totalInvestment));
    }

    @Test
    public void profileRowsOpenScreensAndPictureUploads() throws Exception {
        String token = signInNewUser().getToken();
        // The 75 deposited is shown as "$ 75.00".
        deposit(token, "75", "TX-P");
        signIn("ann@example.com", "secret1");
        MainActivity main = mainOnTab(R.id.nav_profile);
        waitFor(() -> main.findViewById(R.id.dp) != null);
        // The name carries a leading space.
        assertEquals(" Ann Lee", text(main, R.id.name));
        assertEquals("$ 75.00", text(main, R.id.balance));
        // rows and screens are parallel arrays: row i must open screens[i], so both must keep the
        // same order and length.
        int[] rows = {R.id.addfund, R.id.changePassword, R.id.walletAddress, R.id.myInvestment, R.id.reportTo, R.id.withdrawTo};
        Class<?>[] screens = {AddFund.class, ChangePassword.class, WalletAddress.class, MyInvestment.class, ReportsActivity.class, WithdrawActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            started(main, screens[i]);
        }

        // Picks and crops a new profile picture through the avatar.
        pickAndCrop(main, main.findViewById(R.id.dp));
        // The stored user's picture becomes non-null only once the upload reply has been saved.
        waitFor(() -> UserManager.getUserDetails(context).getProfile_picture() != null);
        assertEquals("Profile picture updated successfully", ShadowToast.getTextOfLatestToast());
        String picture = user(token).getString("profile_picture");
        // The app keeps exactly the URL the service recorded.
        assertEquals(picture, UserManager.getUserDetails(context).getProfile_picture());
        HttpURLConnection served = (HttpURLConnection) new URL(picture).openConnection();
        // The recorded URL is really served, with an image content type.
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType().startsWith("image/"));
    }
}
