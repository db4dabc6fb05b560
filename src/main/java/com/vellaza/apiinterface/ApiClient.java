package com.vellaza.apiinterface;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static setup runs once per class load, so every caller shares one client and its connection
 * pool.
 */
public class ApiClient {

  /* ----------------------------
    Firebase API Configuration
    ---------------------------- */
    private static final String FIREBASE_URL = "https://ads-config.example/";
    private static final OkHttpClient okHttpClient;
    /**
     * Retrofit requires the base URL to end in "/", otherwise build() throws.
     */
    private static final Retrofit firebaseRetrofit;
    public static final RestApiInterface firebaseRestApi;

  /*-----------------------------------------------------------------------------
    static initialization for all of the necessities for the firebase connection.
    The connect, read and write timeouts are set on the OkHttpClient builder.
   ------------------------------------------------------------------------------*/
    static {
        // BUILDS A NEW OKHTTPCLIENT AND HOLDS THE CONFIGURATION DETAILS THEREOF
        okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            // FETCHES THE ORIGINAL REQUEST AND ADDS THE COMMON HEADERS
            Request request = chain.request();
            // header() replaces rather than appends, so any caller-set User-Agent is overwritten;
            // method and body carry over unchanged.
            Request.Builder builder = request.newBuilder()
                    .header("User-Agent", "Android-Agent")
                    .method(request.method(), request.body());

            // This is a request-side directive: it accepts cached responses up to 5 seconds old.
            builder.header("Cache-Control", "public, max-age=" + 5);
            request = builder.build();

            return chain.proceed(request);
        })
                .retryOnConnectionFailure(true)
                .connectTimeout(200, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.MINUTES).build();

        // BUILDS A NEW RETROFIT CLASS TO USE FOR FIREBASE COMMUNICATION
        firebaseRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("firebase.url", FIREBASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // CREATE THE FIREBASE REST API INTERFACE.
        firebaseRestApi = firebaseRetrofit.create(RestApiInterface.class);

    }
}
