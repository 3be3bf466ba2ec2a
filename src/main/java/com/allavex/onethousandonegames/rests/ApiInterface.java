/*
 * Declares the server's GET endpoints for Retrofit. Each takes the key as the api_key query
 * parameter and returns a Single that emits one parsed body or an error.
 */
package com.allavex.onethousandonegames.rests;

import com.allavex.onethousandonegames.callbacks.CallbackCategories;
import com.allavex.onethousandonegames.callbacks.CallbackGames;
import com.allavex.onethousandonegames.callbacks.CallbackSetting;
import com.allavex.onethousandonegames.callbacks.CallbackSubs;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Sent as api_key on every request.
     */
    String API_KEY = "YOUR_API_KEY";

    @GET("api/get_categories")
    Single<CallbackCategories> getCategories(@Query("api_key") String apiKey);

    /**
     * A negative cid gives the games of every category.
     */
    @GET("api/get_games")
    Single<CallbackGames> getGames(@Query("api_key") String apiKey, @Query("cid") int cid);

    /**
     * Takes no cid; GamesFragment calls it for the tab titled "Popular".
     */
    @GET("api/get_popular_games")
    Single<CallbackGames> getPopularGames(@Query("api_key") String apiKey);

    @GET("api/get_subs")
    Single<CallbackSubs> getAllSubs(@Query("api_key") String apiKey);

    @GET("api/get_settings")
    Single<CallbackSetting> getSettings(@Query("api_key") String apiKey);

}
