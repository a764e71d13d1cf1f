/*
 * Shows an external web page in a WebView and sends the back key through the WebView's own history
 * first. Back therefore steps through visited pages and leaves the activity only when no page is
 * left to return to.
 */
package com.calvovel.investx.ui.activities;

import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.calvovel.investx.databinding.ActivityGoldRateBinding;
import com.calvovel.investx.ui.BaseActivity;

public class GoldRateActivity extends BaseActivity<ActivityGoldRateBinding> {

    @Override
    protected ActivityGoldRateBinding getViewBinding() {
        return ActivityGoldRateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

        setupWebView();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.back.setOnClickListener(v -> onBackPressed());
    }

    private void setupWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode together with the wide viewport fits the page's width to the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("https://www.tradingview.com/symbols/XAUUSD/ideas/");
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
