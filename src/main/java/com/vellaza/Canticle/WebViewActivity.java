/*
 * Shows one bundled HTML asset, chosen by the "WEBVIEW" int extra (1 to 4, default 1), in a
 * WebView with JavaScript and DOM storage enabled. The file is read from assets into a string and
 * loaded with the asset folder as its base URL. A banner ad is placed in ad_parent, using the unit
 * id from SplashScreenActivity.adModel, and it is paused, resumed and destroyed with the activity.
 */
package com.vellaza.Canticle;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.vellaza.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class WebViewActivity extends AppCompatActivity {
    private WebView htmlWebView;
    private AdView mAdView;
    /**
     * Starts at 1 and is overwritten from the intent in loadData.
     */
    private int page = 1;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Requires the layout, which holds the ad_parent frame.
        initBannerAds();
        init();
        loadData();
    }

    private void initBannerAds() {
        FrameLayout adContainerView = findViewById(R.id.ad_parent);
        this.mAdView = new AdView(this);
        this.mAdView.setAdUnitId(SplashScreenActivity.adModel.getBanner());
        this.mAdView.setAdSize(AdSize.SMART_BANNER);
        adContainerView.addView(this.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
    }

    private void init() {
        // Turns on the up arrow; it depends on the activity having a support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.htmlWebView = findViewById(R.id.web_wiew);
    }

    private void loadData() {
        setTitle("Document");
        // If the intent has no "WEBVIEW" extra, the value is 1 and the first asset is shown.
        this.page = getIntent().getIntExtra("WEBVIEW", 1);
        // Values 1 to 4 each pick a different asset, and any other value gives an empty file name.
        String docFile = this.page == 1 ? "iernrd_1.html" : this.page == 2 ? "iernrd_2.html" : this.page == 3 ? "iernrd_3.html" : this.page == 4 ? "iernrd_4.html" : "";
        WebSettings settings = this.htmlWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);
        settings.setDomStorageEnabled(true);
        AssetManager am = getBaseContext().getAssets();
        try {
            // ACCESS_BUFFER opens the asset for reading into memory in one go.
            InputStream stream = am.open(docFile, AssetManager.ACCESS_BUFFER);
            String htmlContentInStringFormat = Util.StreamToString(stream);
            stream.close();
            this.htmlWebView.loadDataWithBaseURL("file:///android_asset/", htmlContentInStringFormat, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        AdView adView = this.mAdView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        AdView adView = this.mAdView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        AdView adView = this.mAdView;
        // Releases the banner before the superclass destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
