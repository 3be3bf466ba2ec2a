/*
 * Holds a status, three counters that start at -1, and one Subs value.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Subs;

public class CallbackDetailSub {

    public String status = "";
    public int count = -1;
    public int count_total = -1;
    public int pages = -1;
    public Subs subs = null;

}
