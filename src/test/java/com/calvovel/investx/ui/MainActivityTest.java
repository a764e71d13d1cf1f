/*
 * Robolectric tests of MainActivity for a signed-in user: header fields, bottom tabs, drawer
 * items, the bell, the update check and market price tiles. startMain builds the activity and
 * drains the intents it starts on creation, so started() then pops only intents caused by the
 * test's clicks. drawer finds a row by its title and clicks it, shown returns the fragment in
 * fragment_container, and tile reads a text view inside it. Price data is read back from the
 * default shared preferences under "crypto_data". restartStub is called before sign-in to change
 * what the stub serves.
 */
package com.calvovel.investx.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvovel.investx.R;
import com.calvovel.investx.ScreenSession;
import com.calvovel.investx.auth.LoginActivity;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.NotificationActivity;
import com.calvovel.investx.ui.activities.PrivacyPolicy;
import com.calvovel.investx.ui.activities.SupportChat;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.calvovel.investx.ui.fragment.HomeFragment;
import com.calvovel.investx.ui.fragment.InvestmentFragment;
import com.calvovel.investx.ui.fragment.InviteFragment;
import com.calvovel.investx.ui.fragment.ProfileFragment;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 6: MainActivity for a logged-in user, its tabs, drawer, bell and market prices. */
public class MainActivityTest extends ScreenSession {
    private MainActivity main;

    private MainActivity startMain() {
        // Drains every intent started during setup so later started() calls see only the test's
        // own navigation.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // permission requests
        return main;
    }

    private String started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void drawer(String title) {
        RecyclerView items = main.findViewById(R.id.navigation_rv);
        // Walks every adapter position and clicks the first row whose title matches; if none
        // matches, it fails with an AssertionError.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = row(items, i);
            if (title.equals(((TextView) item.findViewById(R.id.navigation_title)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private android.content.SharedPreferences prices() {
        // The activity's default SharedPreferences, where prices are stored under "crypto_data".
        return android.preference.PreferenceManager.getDefaultSharedPreferences(main);
    }

    private String tile(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void mainShowsUserTabsBellAndDrawer() throws Exception {
        UserModel user = signInNewUser();
        startMain();
        assertEquals("Ann Lee", MainActivity.tvUsername.getText().toString());
        assertEquals("3001234567", MainActivity.tvPhone.getText().toString());
        assertEquals("$ " + user.getBalance(), MainActivity.tvBalance.getText().toString());

        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // ids[i] must show fragments[i]; the order ends on Home so the later tile reads find
        // HomeFragment.
        int[] ids = {R.id.nav_recharge, R.id.nav_invite, R.id.nav_profile, R.id.nav_home};
        Class<?>[] fragments = {InvestmentFragment.class, InviteFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            waitFor(() -> true);
            assertSame(fragments[i], shown().getClass());
        }

        DrawerLayout drawer = main.findViewById(R.id.drawerOf);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        main.findViewById(R.id.icon_nav_menu).performClick();
        // Advances one second so the drawer animation runs before the visibility check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // the settling step a drawn frame would run
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        main.findViewById(R.id.img_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), started());
        String[] items = {"Add Fund", "Withdraw Money", "Support", "Privacy Policy"};
        Class<?>[] screens = {AddFund.class, WithdrawActivity.class, SupportChat.class, PrivacyPolicy.class};
        for (int i = 0; i < items.length; i++) {
            drawer(items[i]);
            assertEquals(screens[i].getName(), started());
        }

        drawer("Update App");
        // The stub's version equals the app's, so Update App only toasts "No New Update".
        waitFor(() -> "No New Update".equals(ShadowToast.getTextOfLatestToast()));

        drawer("Share App");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Share copies the userid to the clipboard and starts a chooser wrapping a send intent
        // whose text carries deeplink.php?code= and the userid.
        assertEquals(user.getUserid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("deeplink.php?code=" + user.getUserid()));

        drawer("Exit");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Exit?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog, so the activity keeps running.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertFalse(main.isFinishing());

        drawer("Logout");
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Logout?", ((TextView) logout.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts login, clears the session flag and finishes the activity.
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), started());
        assertFalse(UserManager.getBooleanData(Utils.InvestX, main));
        assertTrue(main.isFinishing());
    }

    /** The versions compare as numbers against 6.0: newer asks to update (at start and from the drawer), others do not. */
    @Test
    public void newerServiceVersionAsksToUpdate() throws Exception {
        // With the stub serving 6.1, the check at start shows the update dialog, recognised by its
        // bt_join view.
        restartStub("settings.app_version", "6.1");
        signInNewUser();
        startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_join) != null);
        Dialog atStart = ShadowDialog.getLatestDialog();
        atStart.findViewById(R.id.bt_join).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://www.app-updates.example/deeplink.php"));
        atStart.dismiss();

        drawer("Update App");
        // With a newer version, Update App opens a new dialog instead of a toast.
        waitFor(() -> ShadowDialog.getLatestDialog() != atStart && ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        Dialog latest = ShadowDialog.getLatestDialog();
        // "6.0" and "5.9" are not newer than 6.0, so no new dialog appears. "7" is, even without a
        // decimal point, so a new dialog appears and its decline button finishes the activity.
        for (String version : new String[]{"6.0", "5.9"}) {
            main.CheckVersionCode(main, new Gson().fromJson("{\"app_version\":\"" + version + "\"}", SettingsModel.class));
            assertSame(latest, ShadowDialog.getLatestDialog());
        }
        main.CheckVersionCode(main, new Gson().fromJson("{\"app_version\":\"7\"}", SettingsModel.class));
        assertNotSame(latest, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_decline).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pricesReachHomeTiles() throws Exception {
        signInNewUser();
        startMain();
        // The DOGE tile, shown with five decimals, is the one waited on; the test expects the
        // other tiles filled by then, with two decimals.
        waitFor(() -> tile(R.id.doge_val).equals("$0.15600"));
        int[] values = {R.id.btc_val, R.id.eth_val, R.id.bnb_val, R.id.ltc_val, R.id.solna_val, R.id.gold_val};
        String[] prices = {"$65280.00", "$3431.25", "$591.60", "$80.77", "$150.80", "$2361.75"};
        for (int i = 0; i < values.length; i++) assertEquals(prices[i], tile(values[i]));
        // Percent changes use three decimals; a positive change is green and a negative one red.
        assertEquals("2.000%", tile(R.id.btc_percent));
        assertEquals("-1.964%", tile(R.id.eth_percent));
        TextView btc = shown().getView().findViewById(R.id.btc_percent), eth = shown().getView().findViewById(R.id.eth_percent);
        assertEquals(main.getColor(R.color.green), btc.getCurrentTextColor());
        assertEquals(main.getColor(R.color.red), eth.getCurrentTextColor());
        String stored = prices().getString("crypto_data", "");
        // All seven symbols must be in the stored data, PAXGUSDT among them, shown on the gold
        // tile.
        for (String symbol : new String[]{"BTCUSDT", "ETHUSDT", "BNBUSDT", "LTCUSDT", "DOGEUSDT", "SOLUSDT", "PAXGUSDT"})
            assertTrue(symbol, stored.contains(symbol));
    }

    /** The screen's calls (user, settings, seven prices, Home's lists) share the app's one request queue. */
    @Test
    public void mainScreenCallsStartOneRequestQueue() throws Exception {
        signInNewUser();
        // Counts request dispatchers before and after start. At most four new ones means the many
        // calls cannot each have started their own queue.
        long before = dispatchers();
        startMain();
        waitFor(() -> tile(R.id.doge_val).equals("$0.15600"));
        assertTrue(dispatchers() - before <= 4);
    }

    /** No change is red; a push after Home was left does not reach its tiles. */
    @Test
    public void zeroIsRedAndPushesStopAfterHome() throws Exception {
        // The stub serves the same value for both BTC figures, giving a change of exactly zero,
        // which must show red.
        restartStub("ticker.BTCUSDT", "64000.00,64000.00");
        signInNewUser();
        startMain();
        waitFor(() -> tile(R.id.btc_percent).equals("0.000%"));
        TextView btc = shown().getView().findViewById(R.id.btc_percent);
        assertEquals(main.getColor(R.color.red), btc.getCurrentTextColor());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_invite);
        waitFor(() -> shown() instanceof InviteFragment);
        // After leaving Home, the old tile is blanked and the stored prices removed. getCurrency
        // then fetches them again, and the detached tile must stay blank.
        btc.setText("");
        prices().edit().remove("crypto_data").commit();
        main.getCurrency();
        waitFor(() -> prices().contains("crypto_data"));
        assertEquals("", btc.getText().toString());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_home);
        waitFor(() -> shown() instanceof HomeFragment);
        // Back on Home, the new fragment fills the tile from the stored prices.
        assertEquals("0.000%", tile(R.id.btc_percent)); // from the stored prices
    }
}
