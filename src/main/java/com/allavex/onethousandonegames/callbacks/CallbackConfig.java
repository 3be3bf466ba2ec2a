/*
 * Groups App, Settings and Ads values with a status string; each of the three objects starts null.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Ads;
import com.allavex.onethousandonegames.models.App;
import com.allavex.onethousandonegames.models.Settings;

public class CallbackConfig {

    public App app = null;
    public String status;
    public Settings settings = null;
    public Ads ads = null;

}
