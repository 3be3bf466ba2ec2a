/*
 * Holds a status, one Game post and a suggested Game list that starts empty rather than null.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Game;

import java.util.ArrayList;
import java.util.List;

public class CallbackChannelDetail {

    public String status = "";
    public Game post = null;
    public List<Game> suggested = new ArrayList<>();

}
