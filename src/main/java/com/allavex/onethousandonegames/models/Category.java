/*
 * A category sent by the server; it serves as a chip and exposes its cid.
 */
package com.allavex.onethousandonegames.models;

public class Category extends CategoryTab {

    public int getCid() {
        return cid;
    }

}
