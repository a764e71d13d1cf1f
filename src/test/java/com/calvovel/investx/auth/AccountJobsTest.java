/*
 * Robolectric tests that drive the account screens through their real views. Each test checks the
 * outcome twice: on screen, through dialogs, toasts, field errors and the next explicit intent,
 * and on the stub service, through post calls to its login and user-detail endpoints. Static
 * helpers open an activity through its whole lifecycle, pop the next component intent, wait for
 * the latest SweetAlert or OTP dialog, and fill forms. Tests that need an account call register or
 * signInNewUser before opening a screen. Launch routing is checked by running SplashActivity,
 * advancing the main looper past its delay and reading the activity it started.
 */
package com.calvovel.investx.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.SplashActivity;
import com.calvovel.investx.StubSession;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.ChangePassword;
import com.calvovel.investx.ui.activities.ResetPasswordActivity;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Jobs 1-5 and 18: launch, register, log in, forgotten password, change password, logout, expired session. */
public class AccountJobsTest extends StubSession {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // click listeners exist before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** The next screen of the app the activity started, waiting for it; skips other intents. */
    static Intent started(Activity a) {
        // The lambda discards started intents that name no component and reports true only once an
        // explicit intent is next in line.
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(a).peekNextStartedActivity()) != null && i.getComponent() == null)
                shadowOf(a).getNextStartedActivity();
            return i != null;
        });
        // Pops that same explicit intent, so each call consumes one screen and a second call sees
        // the one after it.
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Intent i) {
        // Would throw on an intent without a component; started() already filters those out.
        return i.getComponent().getClassName();
    }

    /** Where SplashActivity leads after its 2 s delay, for the given launch intent. */
    static Intent splash(Intent launch) {
        SplashActivity s = open(SplashActivity.class, launch);
        // Advances the main looper's clock by two seconds so the delayed routing step runs;
        // without it the splash would have started nothing yet.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return started(s);
    }

    static void type(EditText field, String text) {
        // setText sets the text directly instead of sending key events; TextWatchers on the field
        // still fire.
        field.setText(text);
    }

    static SweetAlertDialog sweet() {
        // Checks both the type and isShowing, because an earlier dialog can still be the latest
        // one when the click returns.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void confirm(SweetAlertDialog d) {
        // Clicks the library's own confirm button by its resource id, which runs the confirm
        // listener the screen attached.
        d.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    static String toast() {
        // Any earlier toast satisfies this wait, so a test expecting a second toast calls
        // ShadowToast.reset first.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void launchRoutesFreshInstallReferralAndLoggedInUser() throws Exception {
        // With no stored session, a plain launch leads to login.
        assertEquals(LoginActivity.class.getName(), target(splash(new Intent())));

        // A VIEW intent whose link carries code=1001 leads to registration, and the same intent
        // passed to RegisterActivity pre-fills et_code with "1001".
        Intent referral = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.investapp.example/deeplink.php?code=1001")));
        assertEquals(RegisterActivity.class.getName(), target(referral));
        assertEquals("1001", ((TextView) open(RegisterActivity.class, referral).findViewById(R.id.et_code)).getText().toString());

        // Once a user is signed in, the same empty launch intent leads to MainActivity instead.
        signInNewUser();
        assertEquals(MainActivity.class.getName(), target(splash(new Intent())));
    }

    @Test
    public void registerCreatesTheAccountThenOpensLogin() throws Exception {
        RegisterActivity a = open(RegisterActivity.class);
        fillRegister(a, "Bo Chan", "3005550000", "bo@example.com", "secret1");
        a.findViewById(R.id.btn_register).performClick();
        SweetAlertDialog d = sweet();
        assertEquals("Your Account Created Successfully", d.getContentText());
        confirm(d);
        // Only the confirm click in the success dialog starts login.
        assertEquals(LoginActivity.class.getName(), target(started(a)));
        // The account's existence is proved on the service by logging in with the credentials just
        // typed.
        assertEquals("success", post("login.php", null, "identifier", "bo@example.com", "password", "secret1").getString("status"));
    }

    @Test
    public void loginStoresSessionSettingsAndTopicThenRestarts() throws Exception {
        // Clears recorded topic subscriptions so the final contains check can only be met by this
        // login.
        FirebaseMessaging.getInstance().reset();
        // Creates the account on the service without logging in and returns its userid.
        String userid = register("Cy Dee", "cy@example.com", "3007770000", "secret1", "");
        LoginActivity a = open(LoginActivity.class);
        // Logs in with the phone number; the wrong-password test uses the email, so both
        // identifier forms are exercised.
        type(a.findViewById(R.id.et_username_login), "3007770000");
        type(a.findViewById(R.id.et_password_login), "secret1");
        a.findViewById(R.id.btn_login).performClick();

        // A successful login restarts at SplashActivity rather than opening MainActivity directly.
        assertEquals(SplashActivity.class.getName(), target(started(a)));
        assertTrue(UserManager.getBooleanData(Utils.InvestX, context));
        UserModel user = UserManager.getUserDetails(context);
        assertEquals(userid, user.getUserid());
        // The stored token must be one the service accepts, not just any saved string.
        assertEquals("success", post("get_user_details.php", user.getToken()).getString("status"));
        // Settings are stored by a separate request that can finish after the restart, so the test
        // waits for them; "6.0" is the version the stub serves unless restartStub overrides it.
        waitFor(() -> UserManager.getSettings(context) != null);
        assertEquals("6.0", UserManager.getSettings(context).getApp_version());
        // The topic name is Notification_Network followed by the userid.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(Utils.Notification_Network + userid));
    }

    @Test
    public void forgottenPasswordResetsThroughOtp() throws Exception {
        register("Di Eve", "di@example.com", "3008880000", "secret1", "");
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        type(f.findViewById(R.id.email), "di@example.com");
        f.findViewById(R.id.send).performClick();
        Dialog otp = otpDialog();
        // Types back the activity's own generated otp field, so the dialog's check compares the
        // code with itself.
        type(otp.findViewById(R.id.et_otp), f.otp);
        otp.findViewById(R.id.confirm_button).performClick();
        Intent reset = started(f);
        assertEquals(ResetPasswordActivity.class.getName(), target(reset));

        // The reset screen is opened with the intent the forget screen started, carrying its
        // extras.
        ResetPasswordActivity r = open(ResetPasswordActivity.class, reset);
        type(r.findViewById(R.id.new_password), "better2");
        type(r.findViewById(R.id.confirm_password), "better2");
        r.findViewById(R.id.send).performClick();
        assertEquals(SplashActivity.class.getName(), target(started(r)));
        assertEquals("success", post("login.php", null, "identifier", "di@example.com", "password", "better2").getString("status"));
        // The old password must now be refused as well.
        assertEquals("error", post("login.php", null, "identifier", "di@example.com", "password", "secret1").getString("status"));
    }

    @Test
    public void changePasswordIsAcceptedByTheService() throws Exception {
        signInNewUser();
        ChangePassword a = open(ChangePassword.class);
        fillChange(a, "secret1", "newpass1", "newpass1");
        // fillChange clicks send, so this toast is the result of the service call.
        assertEquals("Password Changed Successful", toast());
        assertEquals("success", post("login.php", null, "identifier", "ann@example.com", "password", "newpass1").getString("status"));
    }

    @Test
    public void logoutFromTheDrawerLeadsToLogin() throws Exception {
        signInNewUser();
        MainActivity m = open(MainActivity.class);
        m.findViewById(R.id.icon_nav_menu).performClick();
        RecyclerView drawer = m.findViewById(R.id.navigation_rv);
        // Position 11 is the Logout row. Scrolling and then idling lets RecyclerView lay that row
        // out; otherwise findViewHolderForAdapterPosition would return null.
        drawer.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        View row = drawer.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("Logout", ((TextView) row.findViewById(R.id.navigation_title)).getText().toString());
        row.performClick();
        yes();
        assertEquals(LoginActivity.class.getName(), target(started(m)));
        // Running the splash again proves logout cleared the stored session rather than only
        // navigating away.
        assertEquals(LoginActivity.class.getName(), target(splash(new Intent())));
    }

    @Test
    public void logoutFromTheProfileLeadsToLogin() throws Exception {
        signInNewUser();
        MainActivity m = open(MainActivity.class);
        m.findViewById(R.id.nav_profile).performClick();
        // Idling commits the fragment transaction so the profile's logout view exists.
        shadowOf(Looper.getMainLooper()).idle();
        m.findViewById(R.id.logout).performClick();
        yes();
        assertEquals(LoginActivity.class.getName(), target(started(m)));
        assertEquals(LoginActivity.class.getName(), target(splash(new Intent())));
    }

    @Test
    public void expiredSessionLogsOutToLogin() throws Exception {
        UserModel stale = signInNewUser();
        // Rewrites the stored user JSON with its token replaced by "stale" and leaves the rest
        // intact. The app still believes it is logged in, but the service rejects the token.
        prefs().edit().putString(UserManager.user, new Gson().toJson(stale).replace(stale.getToken(), "stale")).commit();
        MainActivity m = open(MainActivity.class);
        // Waits for the custom dialog identified by its bt_positive view, since other dialogs may
        // be latest first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Your Login is Expired...!!\n Please Login again", ((TextView) d.findViewById(R.id.content)).getText().toString());
        d.findViewById(R.id.bt_positive).performClick();
        assertEquals(LoginActivity.class.getName(), target(started(m)));
        assertEquals(LoginActivity.class.getName(), target(splash(new Intent())));
    }

    // ---------------------------------------------------------------- checks and error paths

    @Test
    public void registerChecksMarkTheFieldAndServiceErrorShowsInWarning() throws Exception {
        RegisterActivity a = open(RegisterActivity.class);
        // Each row makes one field bad, in form order: empty name, number, email and password,
        // then a five-character password. marked[i] is the field that must carry the error for row
        // i.
        String[][] cases = {
                {"", "3005550000", "bo@example.com", "secret1"},
                {"Bo", "", "bo@example.com", "secret1"},
                {"Bo", "3005550000", "", "secret1"},
                {"Bo", "3005550000", "bo@example.com", ""},
                {"Bo", "3005550000", "bo@example.com", "12345"}};
        int[] marked = {R.id.et_name, R.id.et_number, R.id.et_email, R.id.et_password, R.id.et_password};
        for (int i = 0; i < cases.length; i++) {
            fillRegister(a, cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            // Clears every field's error before the click so an error left by an earlier case
            // cannot pass the check.
            for (int id : marked) ((EditText) a.findViewById(id)).setError(null);
            a.findViewById(R.id.btn_register).performClick();
            assertNotNull("case " + i, ((EditText) a.findViewById(marked[i])).getError());
        }
        // None of the bad rows got as far as a result dialog.
        assertNull(ShadowDialog.getLatestDialog());

        register("Ann Lee", "ann@example.com", "3001234567", "secret1", "");
        fillRegister(a, "Bo", "3005550000", "ann@example.com", "secret1");
        a.findViewById(R.id.btn_register).performClick();
        SweetAlertDialog d = sweet();
        assertEquals(SweetAlertDialog.WARNING_TYPE, d.getAlertType());
        assertEquals("Email already registered", d.getContentText());
    }

    @Test
    public void loginWithWrongPasswordShowsTheServiceMessage() throws Exception {
        register("Cy Dee", "cy@example.com", "3007770000", "secret1", "");
        LoginActivity a = open(LoginActivity.class);
        type(a.findViewById(R.id.et_username_login), "cy@example.com");
        type(a.findViewById(R.id.et_password_login), "wrong11");
        a.findViewById(R.id.btn_login).performClick();
        TextView error = a.findViewById(R.id.tv_error);
        // The error text is set after the service answers, so the test waits for it to be
        // non-empty.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Incorrect password", error.getText().toString());
        // A refused login leaves the session flag false.
        assertFalse(UserManager.getBooleanData(Utils.InvestX, context));
    }

    @Test
    public void forgottenPasswordRefusesBadEmailWrongOtpAndMismatch() throws Exception {
        register("Di Eve", "di@example.com", "3008880000", "secret1", "");
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        // "di@example" is refused by the screen's own check, before any dialog opens.
        type(f.findViewById(R.id.email), "di@example");
        f.findViewById(R.id.send).performClick();
        assertEquals("Enter a valid email address", ((TextView) f.findViewById(R.id.tv_error)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        type(f.findViewById(R.id.email), "di@example.com");
        f.findViewById(R.id.send).performClick();
        Dialog otp = otpDialog();
        EditText code = otp.findViewById(R.id.et_otp);
        // A wrong code marks the OTP field and starts no activity.
        type(code, "wrong");
        otp.findViewById(R.id.confirm_button).performClick();
        assertEquals("Invalid OTP. Please try again.", code.getError().toString());
        assertNull(shadowOf(f).getNextStartedActivity());

        // Opens the reset screen directly with only an email extra. The mismatch is caught
        // locally, so the old password still works afterwards.
        ResetPasswordActivity r = open(ResetPasswordActivity.class, new Intent().putExtra("email", "di@example.com"));
        type(r.findViewById(R.id.new_password), "better2");
        type(r.findViewById(R.id.confirm_password), "better3");
        r.findViewById(R.id.send).performClick();
        assertEquals("Passwords do not match", ((TextView) r.findViewById(R.id.tv_error)).getText().toString());
        assertEquals("success", post("login.php", null, "identifier", "di@example.com", "password", "secret1").getString("status"));
    }

    @Test
    public void changePasswordChecksInOrderAndShowsServiceRefusal() throws Exception {
        signInNewUser();
        ChangePassword a = open(ChangePassword.class);
        // Rows run old, new, confirm, each empty then five characters long, and finally a confirm
        // that differs. Every earlier field is valid, so the first bad field is the one that must
        // be marked.
        String[][] cases = {
                {"", "newpass1", "newpass1"}, {"12345", "newpass1", "newpass1"},
                {"secret1", "", "newpass1"}, {"secret1", "12345", "newpass1"},
                {"secret1", "newpass1", ""}, {"secret1", "newpass1", "12345"},
                {"secret1", "newpass1", "newpass2"}};
        int[] marked = {R.id.oldpassword, R.id.oldpassword, R.id.new_password, R.id.new_password,
                R.id.confirm_password, R.id.confirm_password, R.id.confirm_password};
        for (int i = 0; i < cases.length; i++) {
            for (int id : marked) ((EditText) a.findViewById(id)).setError(null);
            fillChange(a, cases[i][0], cases[i][1], cases[i][2]);
            assertNotNull("case " + i, ((EditText) a.findViewById(marked[i])).getError());
        }
        // No toast means no case reached the service.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A wrong old password passes the local checks and is refused by the service instead.
        fillChange(a, "wrong11", "newpass1", "newpass1");
        assertEquals("Current password is incorrect", toast());
    }

    @Test
    public void unreadableAnswerEndsTheLoadingOfRegisterAndChangePassword() throws Exception {
        signInNewUser();
        // Points the API at a server whose answer cannot be parsed, with no delay; the
        // stalled-service test passes 20000.
        pointApiAtPageServer(0);
        RegisterActivity r = open(RegisterActivity.class);
        fillRegister(r, "Bo Chan", "3005550000", "bo@example.com", "secret1");
        r.findViewById(R.id.btn_register).performClick();
        assertEquals("Unexpected error", toast());
        // loading() being false shows the failure path also ended the loading state, not just
        // showed a toast.
        assertFalse(loading());

        ShadowToast.reset();
        // The session signed in before the API was redirected is still stored, so ChangePassword
        // can send its request.
        fillChange(open(ChangePassword.class), "secret1", "newpass1", "newpass1");
        assertEquals("Unexpected error", toast());
        assertFalse(loading());
    }

    @Test
    public void stalledServiceFailsTheLoginAfterTheTimeout() throws Exception {
        // A 300 ms timeout against a 20000 ms stall makes the request fail by timeout rather than
        // by an answer.
        Utils.REQUEST_TIMEOUT_MS = 300;
        pointApiAtPageServer(20000);
        LoginActivity a = open(LoginActivity.class);
        type(a.findViewById(R.id.et_username_login), "cy@example.com");
        type(a.findViewById(R.id.et_password_login), "secret1");
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("Network error, please try again", toast());
        assertFalse(loading());
    }

    /** A UserManager instance reads back from the file it wrote, whatever the static calls bound since. */
    @Test
    public void storedValueReadsBackAfterStaticCallsRebindThePreferences() {
        UserManager store = new UserManager(context);
        // The static read between construction and the writes is the point of the test: the
        // instance must keep reading the file it writes to.
        UserManager.getBooleanData(Utils.InvestX, context);
        store.setStringData(UserManager.currency, "USDT");
        UserManager.setBooleanData(Utils.InvestX, true, context);
        assertEquals("USDT", store.getStringData(UserManager.currency));
    }

    // ---------------------------------------------------------------- helpers

    static void fillRegister(Activity a, String name, String number, String email, String password) {
        // Only fills the fields; callers click btn_register themselves.
        type(a.findViewById(R.id.et_name), name);
        type(a.findViewById(R.id.et_number), number);
        type(a.findViewById(R.id.et_email), email);
        type(a.findViewById(R.id.et_password), password);
    }

    static void fillChange(Activity a, String old, String fresh, String again) {
        // Unlike fillRegister, this also clicks send.
        type(a.findViewById(R.id.oldpassword), old);
        type(a.findViewById(R.id.new_password), fresh);
        type(a.findViewById(R.id.confirm_password), again);
        a.findViewById(R.id.send).performClick();
    }

    static Dialog otpDialog() {
        // The OTP dialog is recognised by having an et_otp view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void yes() {
        // Assumes the latest dialog is the confirmation AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive click posted, so the next started activity is ready
        // for started().
        shadowOf(Looper.getMainLooper()).idle();
    }
}
