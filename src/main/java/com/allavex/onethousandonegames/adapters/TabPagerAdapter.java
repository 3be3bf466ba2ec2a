/*
 * Supplies the fragments for a ViewPager2 of game tabs. The first two pages are fixed lists, "All
 * Games" and "Popular", and each later page shows one category from categoryList. The caller gives
 * the page count.
 */
package com.allavex.onethousandonegames.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.allavex.onethousandonegames.fragment.GamesFragment;
import com.allavex.onethousandonegames.models.Category;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter {

    private int numOfTabs;
    private List<Category> categoryList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<Category> categories, int numOfTabs) {
        super(fragmentManager, lifecycle);
        this.categoryList = categories;
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0){
            return GamesFragment.newInstance("All Games", -1);
        } else if (position == 1){
            return GamesFragment.newInstance("Popular", -1);
        } else {
            // Pages from index 2 onward map to categoryList shifted by two, so page 3 uses the
            // second category. If numOfTabs is greater than categoryList.size() + 2, the list is
            // indexed past its end.
            return GamesFragment.newInstance("category", categoryList.get(position - 2).getCid());
        }
    }

    @Override
    public int getItemCount() {
        return numOfTabs;
    }
}
