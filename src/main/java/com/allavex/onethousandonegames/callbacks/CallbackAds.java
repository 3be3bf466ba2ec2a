/*
 * Holds a status string and an Ads value that starts null.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Ads;

public class CallbackAds {
    public Ads ads = null;
    public String status;
}
