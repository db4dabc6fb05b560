/*
 * Shows a secondary menu whose three buttons each open WebViewActivity with page 2, 3 or 4 in the
 * "WEBVIEW" extra. On creation it starts loading an interstitial ad, then builds the layout,
 * banner, toolbar, buttons and drawer, in an order where each step needs the previous one. The
 * drawer does not navigate itself: it clicks the view whose id matches the chosen menu item, so
 * drawer entries reuse onClick. Both ad unit ids are read from the static
 * SplashScreenActivity.adModel, and the banner is paused, resumed and destroyed along with the
 * activity.
 */
package com.vellaza.Canticle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

public class BCDActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnB1;
    private Button btnC1;
    private Button btnD1;
    private DrawerLayout drawer_layout;
    private AdView mAdView;
    /**
     * Created once in onCreate and reused for every show, because onAdClosed requests the next ad
     * on the same instance.
     */
    private InterstitialAd mInterstitialAd;
    private Toolbar toolbar;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs no views, so it starts before the layout and has the whole setup time to finish
        // loading.
        initInterstitialAds();
        setContentView(R.layout.activity_menu);
        setTitle("MORE");
        // Must come after setContentView because it looks up R.id.ad_parent in the inflated
        // layout.
        initBannerAds();
        this.toolbar = findViewById(R.id.toolbar);
        // init() calls getSupportActionBar(), so the toolbar is installed as the action bar first.
        setSupportActionBar(this.toolbar);
        init();
        // Runs after the toolbar field is set because the drawer toggle is attached to that
        // toolbar.
        initDrawer();
    }

    private void initDrawer() {
        this.drawer_layout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // app_name serves as both the open and the close accessibility description.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawer_layout, this.toolbar, R.string.app_name, R.string.app_name);
        this.drawer_layout.addDrawerListener(toggle);
        // Matches the toggle icon to whether the drawer is currently open or closed.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each menu item id must also be the id of a view in this layout; choosing the
                // item with id btn_c1, for example, clicks that button and opens page 3.
                BCDActivity.this.findViewById(item.getItemId()).performClick();
                return true;
            }
        });
    }

    private void initBannerAds() {
        FrameLayout adContainerView = findViewById(R.id.ad_parent);
        this.mAdView = new AdView(this);
        // If the splash request failed, this is whatever value a freshly constructed AdModel
        // holds.
        this.mAdView.setAdUnitId(SplashScreenActivity.adModel.getBanner());
        // SMART_BANNER fits the ad width to the screen width.
        this.mAdView.setAdSize(AdSize.SMART_BANNER);
        adContainerView.addView(this.mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
    }

    private void initInterstitialAds() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(SplashScreenActivity.adModel.getFull());
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdLoaded() {
            }

            @Override // com.google.android.gms.ads.AdListener
            public void onAdClosed() {
                // Loads a new ad as soon as one is dismissed, so the next showInterstitial call
                // can find one ready.
                BCDActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void showInterstitial() {
        // While an ad is still loading or has failed to load, nothing is shown and navigation goes
        // on without it.
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.btnB1 = findViewById(R.id.btn_b1);
        this.btnC1 = findViewById(R.id.btn_c1);
        this.btnD1 = findViewById(R.id.btn_d1);
        this.btnB1.setOnClickListener(this);
        this.btnC1.setOnClickListener(this);
        this.btnD1.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Compares against the stored button references; clicks forwarded from the drawer arrive
        // here as well.
        if (v == this.btnB1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBVIEW", 2);
            startActivity(intent);
            // Only this button shows the interstitial; the C and D pages open without one.
            showInterstitial();
        } else if (v == this.btnC1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBVIEW", 3);
            startActivity(intent);
        } else if (v == this.btnD1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBVIEW", 4);
            startActivity(intent);
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        // Pauses banner activity while the screen is not in the foreground, before the superclass
        // pause runs.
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
        // Releases the banner before the activity's own teardown.
        AdView adView = this.mAdView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
