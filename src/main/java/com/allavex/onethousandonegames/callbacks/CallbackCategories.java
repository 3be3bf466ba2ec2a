/*
 * Holds the body of the category request; Gson leaves these defaults when a field is missing, so a
 * status of "" reads as a failure.
 */
package com.allavex.onethousandonegames.callbacks;

import com.allavex.onethousandonegames.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategories {

    public String status = "";
    public int count = -1;
    public List<Category> categories = new ArrayList<>();

}
