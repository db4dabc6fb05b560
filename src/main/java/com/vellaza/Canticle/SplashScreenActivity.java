/*
 * Splash screen that requests ad configuration over HTTP through Retrofit and then opens
 * MainActivity. A successful response with a body replaces the shared static adModel and
 * initializes the Mobile Ads SDK with its app id; a failure or empty response keeps the existing
 * model. Either outcome schedules the move to MainActivity so the splash lasts at least
 * SPLASH_TIME_OUT ms. onDestroy cancels the request and any pending launch.
 */
package com.vellaza.Canticle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.vellaza.apiinterface.AdModel;
import com.vellaza.apiinterface.ApiClient;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends Activity {
    /**
     * Minimum total time, in milliseconds, that the splash stays visible.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Static so the other activities can read the ad unit ids; it is replaced only by a successful
     * response that has a body.
     */
    public static AdModel adModel = new AdModel();
    private Call<AdModel> adModelCall;
    private Handler loadingHandler = new Handler();
    /**
     * startTime and endTime bracket the request; their difference decides how much wait is left.
     */
    private long startTime = 0;
    private long endTime = 0;
    private Callback<AdModel> adModelCallback = new Callback<AdModel>() {
        @Override // retrofit2.Callback
        public void onResponse(Call<AdModel> call, Response<AdModel> response) {
            // A non-2xx response or an empty body is handled like a failure: the current model is
            // kept.
            if (response.isSuccessful() && response.body() != null) {
                SplashScreenActivity.adModel = response.body();
                MobileAds.initialize(SplashScreenActivity.this, SplashScreenActivity.adModel.getAppid());
            }
            // Both outcomes record the end time and continue to MainActivity.
            SplashScreenActivity.this.endTime = System.currentTimeMillis();
            SplashScreenActivity.this.startNewActivity();
        }

        @Override // retrofit2.Callback
        public void onFailure(Call<AdModel> call, Throwable t) {
            SplashScreenActivity.this.endTime = System.currentTimeMillis();
            SplashScreenActivity.this.startNewActivity();
        }
    };

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        getAdFromFirebase();
    }

    private void getAdFromFirebase() {
        // Cancels an earlier request still in flight so only one callback can trigger navigation.
        Call<AdModel> call = this.adModelCall;
        if (call != null) {
            call.cancel();
        }
        this.startTime = System.currentTimeMillis();
        this.adModelCall = ApiClient.firebaseRestApi.getAdFromFirebase();
        this.adModelCall.enqueue(this.adModelCallback);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // Cancelling the call prevents a late callback, and clearing the handler drops a launch
        // that is already posted, so MainActivity is not started after the splash has gone.
        super.onDestroy();
        Call<AdModel> call = this.adModelCall;
        if (call != null) {
            call.cancel();
        }
        Handler handler = this.loadingHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Keeps the splash on screen for at least SPLASH_TIME_OUT ms in total
    private void startNewActivity() {
        // If the request took 1200 ms the delay is 3000 - 1200 = 1800 ms; if it took 3500 ms the
        // delay is 0.
        this.loadingHandler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, this.endTime - this.startTime >= SPLASH_TIME_OUT ? 0L : SPLASH_TIME_OUT - (this.endTime - this.startTime));
    }
}
