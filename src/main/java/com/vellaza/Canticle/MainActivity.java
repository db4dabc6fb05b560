/*
 * Home screen with two buttons: one opens WebViewActivity on page 1 and the other opens
 * BCDActivity, and each also shows the interstitial ad if one has finished loading. The
 * interstitial request starts first in onCreate, then the layout, toolbar, buttons and drawer are
 * built in dependency order, and the banner is added last. Drawer selections are turned into
 * clicks on the view with the same id, so they go through onClick. Ad unit ids come from the
 * static SplashScreenActivity.adModel, and the banner follows the activity's pause, resume and
 * destroy.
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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnA1;
    private Button btnBCD1;
    private DrawerLayout drawer_layout;
    private AdView mAdView;
    /**
     * One instance per activity; onAdClosed reloads it so the next show can use it.
     */
    private InterstitialAd mInterstitialAd;
    private Toolbar toolbar;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs no layout, so loading begins before any view is built.
        initInterstitialAds();
        setContentView(R.layout.activity_main);
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        // Finds the buttons; the layout has to be set before this.
        init();
        // Uses the toolbar field, so it runs after the toolbar has been looked up.
        initDrawer();
        setTitle("Free Cam Chat - Live Random Chat tips");
        initBannerAds();
    }

    private void initDrawer() {
        this.drawer_layout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawer_layout, this.toolbar, R.string.app_name, R.string.app_name);
        this.drawer_layout.addDrawerListener(toggle);
        // Brings the hamburger icon in line with the drawer's current open or closed state.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
            public boolean onNavigationItemSelected(MenuItem item) {
                // A menu item's id must match a view id in activity_main; selecting the item with
                // id btn_a1 clicks that button and opens page 1.
                MainActivity.this.findViewById(item.getItemId()).performClick();
                return true;
            }
        });
    }

    private void initBannerAds() {
        FrameLayout adContainerView = findViewById(R.id.ad_parent);
        this.mAdView = new AdView(this);
        // Falls back to a default AdModel's banner id when the splash request did not succeed.
        this.mAdView.setAdUnitId(SplashScreenActivity.adModel.getBanner());
        this.mAdView.setAdSize(AdSize.SMART_BANNER);
        // The banner is added into the ad_parent frame before loading, so it appears once an ad
        // arrives.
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
                // Requests the next ad as soon as the current one is dismissed.
                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void showInterstitial() {
        // Skips showing while loading is unfinished or has failed, so a button press never waits
        // on an ad.
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }

    private void init() {
        this.btnA1 = findViewById(R.id.btn_a1);
        this.btnBCD1 = findViewById(R.id.btn_bcd1);
        this.btnA1.setOnClickListener(this);
        this.btnBCD1.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Identity comparison with the stored buttons; drawer-forwarded clicks reach this method
        // too.
        if (v == this.btnA1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("WEBVIEW", 1);
            startActivity(intent);
            showInterstitial();
        } else if (v == this.btnBCD1) {
            // No extra is set; BCDActivity chooses its pages through its own buttons.
            startActivity(new Intent(this, BCDActivity.class));
            // Both buttons on this screen show the interstitial after starting the next activity.
            showInterstitial();
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        AdView adView = this.mAdView;
        // Stops banner activity while in the background, before the superclass pause.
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
        if (adView != null) {
            // Frees the banner before the superclass destroy.
            adView.destroy();
        }
        super.onDestroy();
    }
}
