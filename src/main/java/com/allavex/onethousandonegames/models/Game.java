/*
 * Plain fields for one game as the server sends it; game_url is the address opened when the game
 * is played.
 */
package com.allavex.onethousandonegames.models;

public class Game {

    public int game_id;
    public String game_name;
    public String game_en_name;
    public String game_image;
    public String game_url;
    public int game_type;
    public int category_id;

}
