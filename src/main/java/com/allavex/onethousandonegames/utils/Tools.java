/*
 * Shared helpers: a connectivity check, and the play action, which records the game before opening
 * it.
 */
package com.allavex.onethousandonegames.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.allavex.onethousandonegames.databases.dao.AppDatabase;
import com.allavex.onethousandonegames.databases.dao.ChannelEntity;
import com.allavex.onethousandonegames.models.Game;

public class Tools {

    public static boolean isConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, which counts as offline; the tests clear it to
        // force the no-internet text.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Saves the game to the offline list, newest first, and opens its url.
     */
    public static void playGame(Context context, Game game) {
        // The game is saved before its URL is opened, so the entry exists even when no app handles
        // the URL and startActivity throws.
        AppDatabase.getDb(context).get().insertChannel(ChannelEntity.entity(game));
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.game_url)));
    }

}
