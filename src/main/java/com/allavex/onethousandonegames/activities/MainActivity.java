/*
 * Builds the games screen once the category list arrives. requestCategories fetches the categories
 * off the main thread. setupTabs then fills categoryTabs with two fixed tabs followed by the
 * server's ones, gives that list to the chip adapter, and gives its size to the pager adapter. A
 * chip tap comes back through onCategoryClick, which turns a cid into a page index by searching
 * categoryTabs. The bottom bar switches between the games view and the main container, where
 * showFragment places the offline or subscription fragment. The request is held in a
 * CompositeDisposable that onDestroy clears.
 */
package com.allavex.onethousandonegames.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allavex.onethousandonegames.R;
import com.allavex.onethousandonegames.adapters.CategoryTabAdapter;
import com.allavex.onethousandonegames.adapters.TabPagerAdapter;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.fragment.OfflineFragment;
import com.allavex.onethousandonegames.fragment.SubFragment;
import com.allavex.onethousandonegames.models.Category;
import com.allavex.onethousandonegames.models.CategoryTab;
import com.allavex.onethousandonegames.rests.ApiInterface;
import com.allavex.onethousandonegames.rests.RestAdapter;
import com.allavex.onethousandonegames.utils.CategoryClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The games section (category chips over a page per chip), with the offline list and the
 * subscription screen shown in its place from the bottom bar.
 */
public class MainActivity extends FragmentActivity implements CategoryClickListener {

    /**
     * Holds the category request so onDestroy can dispose it, and no result then reaches a
     * destroyed activity.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Entry i here is both chip i and page i; onCategoryClick relies on this to turn a cid into a
     * page.
     */
    private final List<CategoryTab> categoryTabs = new ArrayList<>();
    private RecyclerView categoryRv;
    private ViewPager2 viewPager;
    private View games;
    private View main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        games = findViewById(R.id.games);
        main = findViewById(R.id.main);
        viewPager = findViewById(R.id.viewPager);
        categoryRv = findViewById(R.id.categoryRv);
        // The chips scroll sideways in a single row.
        categoryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Shows the pager and hides the fragment container; the fragment placed there stays
        // attached, only hidden.
        findViewById(R.id.navigation_games).setOnClickListener(v -> {
            games.setVisibility(View.VISIBLE);
            main.setVisibility(View.GONE);
        });
        // Each tap creates a new fragment, so the offline list is read from the database again
        // every time it is shown.
        findViewById(R.id.navigation_no_wifi).setOnClickListener(v -> showFragment(new OfflineFragment()));
        findViewById(R.id.navigation_sub).setOnClickListener(v -> showFragment(new SubFragment()));

        requestCategories();
    }

    private void requestCategories() {
        ApiInterface api = RestAdapter.createAPI(new SharedPref(this).getBaseUrl());
        mCompositeDisposable.add(api.getCategories(ApiInterface.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> {
                    // An error, a null body or any status other than "ok" falls to the empty list;
                    // status defaults to "" in CallbackCategories, so a body without a status
                    // counts as a failure.
                    if (throwable == null && result != null && result.status.equals("ok")) {
                        setupTabs(result.categories);
                    } else {
                        // The two fixed tabs still show.
                        setupTabs(new ArrayList<>());
                    }
                }));
    }

    /**
     * Chip i and page i are the same tab: All Games, Popular, then one per category.
     */
    private void setupTabs(List<Category> categories) {
        // The fixed tabs take cids 0 and 1. With two server categories the list is All Games,
        // Popular, then those two, so its size is 4 and the pager is given 4 pages.
        categoryTabs.add(fixedTab(0, getString(R.string.all_games)));
        categoryTabs.add(fixedTab(1, getString(R.string.popular)));
        categoryTabs.addAll(categories);
        categoryRv.setAdapter(new CategoryTabAdapter(this, categoryTabs));
        // The pager gets only the server categories plus the total count, so page i lines up with
        // chip i only if the adapter puts the two fixed pages first.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), categories, categoryTabs.size()));
    }

    /**
     * Builds a chip that has no server category behind it; both names get the same text, and
     * category_image stays null.
     */
    private CategoryTab fixedTab(int cid, String name) {
        CategoryTab tab = new CategoryTab();
        tab.cid = cid;
        tab.category_name = name;
        tab.category_en_name = name;
        return tab;
    }

    @Override
    public void onCategoryClick(int cid) {
        // Linear search that stops at the first match. If categoryTabs holds cids 0, 1, 3, 5, then
        // cid 5 is found at index 3 and page 3 is shown. An unknown cid leaves the current page as
        // it is.
        for (int i = 0; i < categoryTabs.size(); i++) {
            if (categoryTabs.get(i).cid == cid) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    private void showFragment(Fragment fragment) {
        // Hides the games view before the replace, so only one of the two areas is ever visible.
        games.setVisibility(View.GONE);
        main.setVisibility(View.VISIBLE);
        // replace removes whatever fragment the container held before, so at most one bottom-bar
        // fragment is attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending request before the activity goes away.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

}
