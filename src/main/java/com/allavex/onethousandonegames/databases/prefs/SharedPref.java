/*
 * Wraps the private "setting" preferences file, which holds the server base URL and a subscription
 * flag. Each call reads or writes that file directly, with no caching of its own.
 */
package com.allavex.onethousandonegames.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * The server's address, with no trailing slash.
     */
    public String getBaseUrl() {
        return sharedPreferences.getString("base_url", "http://localhost");
    }

    public void setBaseUrl(String baseUrl) {
        // apply writes to disk in the background, but updates memory at once, so a getBaseUrl
        // right after it already returns the new value.
        sharedPreferences.edit().putString("base_url", baseUrl).apply();
    }

    public boolean isSubscribed() {
        return sharedPreferences.getBoolean("is_subscribed", false);
    }

    public void setIsSubscribed(boolean isSubscribed) {
        sharedPreferences.edit().putBoolean("is_subscribed", isSubscribed).apply();
    }

}
