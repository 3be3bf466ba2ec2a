/*
 * Row object that DAO_Impl writes to and reads from the game table. It mirrors seven Game fields
 * and adds a saved_date timestamp. entity() turns a Game into a row, original() turns a row back
 * into a Game, and offline() builds a Game from loose values.
 */
package com.allavex.onethousandonegames.databases.dao;

import com.allavex.onethousandonegames.models.Game;
import com.google.gson.annotations.Expose;

public class ChannelEntity {

    public int game_id = 0;

    @Expose
    public String game_name = "";

    @Expose
    public String game_en_name = "";

    @Expose
    public String game_image = "";

    @Expose
    public String game_url = "";

    @Expose
    public int game_type = 0;

    @Expose
    public int category_id = 0;

    /**
     * Takes the clock at construction, so entity() stamps each row with the current milliseconds;
     * DAO_Impl replaces it with the stored value on read.
     */
    @Expose
    public long saved_date = System.currentTimeMillis();

    public static ChannelEntity entity(Game original) {
        ChannelEntity data = new ChannelEntity();
        data.game_id = original.game_id;
        data.game_name = original.game_name;
        data.game_en_name = original.game_en_name;
        data.game_image = original.game_image;
        data.game_url = original.game_url;
        data.game_type = original.game_type;
        data.category_id = original.category_id;
        return data;
    }

    /**
     * saved_date is not carried over to the Game.
     */
    public Game original() {
        Game game = new Game();
        game.game_id = this.game_id;
        game.game_name = this.game_name;
        game.game_en_name = this.game_en_name;
        game.game_image = this.game_image;
        game.game_url = this.game_url;
        game.game_type = this.game_type;
        game.category_id = this.category_id;
        return game;
    }

    /**
     * Builds a Game straight from separate values without an intermediate ChannelEntity.
     */
    public static Game offline(
            int game_id,
            String game_name,
            String game_en_name,
            String game_image,
            String game_url,
            int game_type,
            int category_id
    ) {
        Game game = new Game();
        game.game_id = game_id;
        game.game_name = game_name;
        game.game_en_name = game_en_name;
        game.game_image = game_image;
        game.game_url = game_url;
        game.game_type = game_type;
        game.category_id = category_id;
        return game;
    }

}
