/*
 * Opens the private "ads_setting" preferences file, separate from the "setting" file that
 * SharedPref uses.
 */
package com.allavex.onethousandonegames.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPref {

    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

}
