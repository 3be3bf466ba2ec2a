/*
 * Plain fields, filled by Gson for server categories or by MainActivity.fixedTab; cid is what a
 * chip tap reports.
 */
package com.allavex.onethousandonegames.models;

/**
 * A category chip. The server's categories are chips too (Category), beside the fixed All Games
 * and Popular chips.
 */
public class CategoryTab {

    public int cid;
    public String category_name;
    public String category_en_name;
    public String category_image;

}
