/*
 * The callback through which a chip tap hands its cid to MainActivity.
 */
package com.allavex.onethousandonegames.utils;

public interface CategoryClickListener {

    void onCategoryClick(int cid);

}
