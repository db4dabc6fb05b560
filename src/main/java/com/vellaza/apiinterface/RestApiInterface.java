/*
 * Declares one Retrofit call that fetches the ad configuration as an AdModel.
 */
package com.vellaza.apiinterface;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RestApiInterface {
    @GET(".json")
    Call<AdModel> getAdFromFirebase();
}
