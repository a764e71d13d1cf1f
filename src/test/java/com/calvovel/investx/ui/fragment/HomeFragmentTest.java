/*
 * Tests the Home fragment inside MainActivity. arrange signs in and seeds a deposit of 100 and a
 * withdrawal of 20, home starts MainActivity and returns the view of the fragment in
 * fragment_container, and amounts joins the amount text of a list's rows. The first test checks
 * the slider, the record lists, the news text and the intents started by four links. The second
 * runs a refresh through the SwipeRefreshLayout's listener, then reopens with the API out of reach
 * to check that the cached records are still shown.
 */
package com.calvovel.investx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvovel.investx.R;
import com.calvovel.investx.ScreenSession;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.CompanyProfileActivity;
import com.calvovel.investx.ui.activities.GoldRateActivity;
import com.calvovel.investx.ui.activities.HowToUseActivity;
import com.calvovel.investx.utils.Utils;
import com.denzcoskun.imageslider.ImageSlider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** Job 7: the Home tab of MainActivity. */
public class HomeFragmentTest extends ScreenSession {
    private static final String NEWS = "Welcome to InvestX. Deposits are credited at once on this test service.";
    /**
     * Reassigned by every home() call, and next() reads started intents from the latest instance.
     */
    private MainActivity main;
    private UserModel user;

    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // permission requests
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private void arrange() throws Exception {
        user = signInNewUser();
        deposit(user.getToken(), "100", "TX100");
        withdraw(user.getToken(), "20");
    }

    private static String amounts(View home, int list) {
        RecyclerView rv = home.findViewById(list);
        StringBuilder s = new StringBuilder();
        // Without an adapter the loop runs zero times and returns an empty string, which the waits
        // treat as not yet loaded.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++)
            s.append(((TextView) row(rv, i).findViewById(R.id.amount)).getText()).append(';');
        return s.toString();
    }

    private String next() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // An intent with a component yields its class name, and one without a component yields its
        // data string.
        return next.getComponent() == null ? next.getDataString() : next.getComponent().getClassName();
    }

    @Test
    public void homeShowsSliderRecordsNewsAndLinks() throws Exception {
        arrange();
        View home = home();
        ImageSlider slider = home.findViewById(R.id.imageslider);
        // Waits until the slider holds three slides and the withdraw list has rows, since both
        // fill asynchronously.
        waitFor(() -> slider.getImageList().size() == 3 && !amounts(home, R.id.rv_withdraw).isEmpty());
        // Slide image URLs are built on the test service's base URL.
        assertEquals(stub.url() + "/storage/images/certificates/banner2.png", slider.getImageList().get(1).getImageUrl());
        assertEquals("$ 100.00;", amounts(home, R.id.rv_recharge));
        assertEquals("$ 20.00;", amounts(home, R.id.rv_withdraw));
        assertEquals(NEWS, ((TextView) home.findViewById(R.id.slidingTextView)).getText().toString());

        home.findViewById(R.id.companyTo).performClick();
        assertEquals(HowToUseActivity.class.getName(), next());
        home.findViewById(R.id.companyCertificateToo).performClick();
        assertEquals(CompanyProfileActivity.class.getName(), next());
        home.findViewById(R.id.openGoldView).performClick();
        assertEquals(GoldRateActivity.class.getName(), next());
        home.findViewById(R.id.supportTo).performClick();
        // The support link starts an intent without a component, so next() returns its URI.
        assertEquals("https://t.me/investx_support", next());
    }

    /** Pull to refresh reloads the records; the records are kept for the next open, when the service is out of reach. */
    @Test
    public void refreshReloadsAndRecordsAreCached() throws Exception {
        arrange();
        View home = home();
        waitFor(() -> !amounts(home, R.id.rv_withdraw).isEmpty());
        // A deposit of 40 made after the first load, so only a reload can show it.
        deposit(user.getToken(), "40", "TX40");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        // Calls the private listener directly, in place of a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two simulated seconds must be enough for the refresh to finish and clear the spinner.
        assertFalse(swipe.isRefreshing());
        TextView news = home.findViewById(R.id.slidingTextView);
        // Newest first: the 40 deposit comes before the 100 one, and the news text must still be
        // shown after the refresh.
        waitFor(() -> amounts(home, R.id.rv_recharge).equals("$ 40.00;$ 100.00;") && news.getText().toString().equals(NEWS));

        // Points the API at a closed port, so every request from the reopened screen fails.
        Utils.API_URL = "http://127.0.0.1:9/api/";
        View again = home();
        waitFor(() -> true);
        // The lists still show the last loaded records, so they come from a local cache and not
        // from the service.
        assertEquals("$ 40.00;$ 100.00;", amounts(again, R.id.rv_recharge));
        assertEquals("$ 20.00;", amounts(again, R.id.rv_withdraw));
    }
}
