/*
 * Holds a status, a count starting at -1, and a Subs list that starts empty.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Subs;

import java.util.ArrayList;
import java.util.List;

public class CallbackSubs {

    public String status = "";
    public int count = -1;
    public List<Subs> subs = new ArrayList<>();

}
