/*
 * One subscription offer from the server: its names, gp_id for the store lookup, and a price that
 * is kept only in memory.
 */
package com.allavex.onethousandonegames.models;

public class Subs {

    public String sub_name;
    public String sub_en_name;
    public String gp_id;
    /**
     * Not sent by the server: filled in from the store's product details.
     */
    private transient String localizedPrice;

    public String getGp_id() {
        return gp_id;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public void setLocalizedPrice(String localizedPrice) {
        this.localizedPrice = localizedPrice;
    }

}
