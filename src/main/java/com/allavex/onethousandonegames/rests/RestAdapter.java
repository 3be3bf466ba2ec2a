/*
 * Builds a new Retrofit client on every call. The client parses JSON with Gson and returns RxJava
 * 2 Singles.
 */
package com.allavex.onethousandonegames.rests;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * baseUrl has no trailing slash; the paths in ApiInterface are relative to it.
     */
    public static ApiInterface createAPI(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }

}
