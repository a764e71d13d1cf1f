/*
 * Opens each listed activity in turn after sign-in and checks that its layout has the main root
 * view. It then closes the activity with the back view when that view has a click listener, and
 * otherwise through the back-pressed dispatcher. Finally it reopens GoldRateActivity and reads the
 * URL its WebView was asked to load from Robolectric's WebView shadow.
 */
package com.calvovel.investx.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.ComponentActivity;
import android.view.View;
import android.webkit.WebView;

import com.calvovel.investx.R;
import com.calvovel.investx.ScreenSession;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: the static screens open with their layouts and back closes them. */
public class StaticScreensTest extends ScreenSession {

    @Test
    public void staticScreensOpenAndBackCloses() throws Exception {
        signInNewUser();
        // Each entry must be a ComponentActivity subclass, because the loop casts it to
        // Class<ComponentActivity> and any other class fails at runtime.
        Class<?>[] screens = {HowToUseActivity.class, CompanyProfileActivity.class, CompanyCertificateActivity.class,
                PrivacyPolicy.class, SupportActivity.class, InvestmentActivity.class, MyInvestment.class, GoldRateActivity.class};
        for (Class<?> type : screens) {
            @SuppressWarnings("unchecked")
            ComponentActivity screen = Robolectric.buildActivity((Class<ComponentActivity>) type).setup().get();
            // The simple class name serves as the assertion message, so a failure names the
            // screen.
            assertNotNull(type.getSimpleName(), screen.findViewById(R.id.main));
            // findViewById returns null when a layout has no back view, and that case also takes
            // the dispatcher path.
            View back = screen.findViewById(R.id.back);
            if (back != null && back.hasOnClickListeners()) back.performClick(); // SupportActivity wires none
            else screen.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
        WebView page = Robolectric.buildActivity(GoldRateActivity.class).setup().get().findViewById(R.id.webView);
        // getLastLoadedUrl reports the URL of the last loadUrl call without fetching anything.
        assertEquals("https://www.tradingview.com/symbols/XAUUSD/ideas/", shadowOf(page).getLastLoadedUrl());
    }
}
