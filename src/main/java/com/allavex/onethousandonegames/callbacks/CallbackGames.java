/*
 * Holds a game-list reply; callers require status "ok", and posts defaults to an empty list.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Game;

import java.util.ArrayList;
import java.util.List;

public class CallbackGames {

    public String status = "";
    public int count = -1;
    public List<Game> posts = new ArrayList<>();

}
