/*
 * Drives MainActivity against the stub server and checks what the chip row and the pages show. The
 * tests cover the link from chip to page, localized names, which images are fetched, the failure
 * and retry path, the loading row and an empty category. Each test starts from launch. pageTexts
 * and chips wait until their views have content before they read them.
 */
package com.allavex.onethousandonegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allavex.onethousandonegames.activities.MainActivity;
import com.allavex.onethousandonegames.adapters.AdapterGame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class BrowseTest extends RunningApp {

    /**
     * Waits until the page exists, its spinner is gone and something is shown. It then returns the
     * final texts, whether those are games, a failure message or the empty message.
     */
    private static List<String> pageTexts(MainActivity activity, int position) {
        waitUntil(() -> page(activity, position) != null
                && page(activity, position).findViewById(R.id.progressBar).getVisibility() == View.GONE
                && !shownTexts(page(activity, position)).isEmpty());
        return shownTexts(page(activity, position));
    }

    private static RecyclerView chips(MainActivity activity) {
        RecyclerView chips = activity.findViewById(R.id.categoryRv);
        // The adapter is set only after the categories reply, so an adapter with children means
        // setupTabs has run.
        waitUntil(() -> chips.getAdapter() != null && chips.getChildCount() > 0);
        return chips;
    }

    @Test
    public void chipsLineUpWithPagesAndAChipTapShowsItsGames() {
        MainActivity activity = launch();
        RecyclerView chips = chips(activity);
        // Six chips: the two fixed ones plus four server categories, in the order setupTabs adds
        // them.
        assertEquals(6, chips.getAdapter().getItemCount());
        assertEquals(Arrays.asList("All Games", "Popular", "Arcade", "Puzzle"), shownTexts(chips).subList(0, 4));
        assertEquals(Arrays.asList("Snake", "Sudoku", "Chess", "Table Tennis"), pageTexts(activity, 0));

        // Chip 3 is the fourth tab, so the pager is expected on index 3, the same index as the
        // chip.
        chips.getChildAt(3).performClick();
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("Sudoku", "Chess"), pageTexts(activity, 3));

        // Chip 1 is Popular, which loads the popular list rather than the games of a cid.
        chips.getChildAt(1).performClick();
        assertEquals(Arrays.asList("Snake", "Chess"), pageTexts(activity, 1));
    }

    @Test
    public void turkishOrAzerbaijaniDevicesShowTheTurkishNames() {
        Locale before = Locale.getDefault();
        try {
            // Only the default locale is changed; the finally block restores it so the other tests
            // keep their language.
            Locale.setDefault(new Locale("az"));
            MainActivity activity = launch();
            assertEquals(Arrays.asList("Atari", "Bulmaca"), shownTexts(chips(activity)).subList(2, 4));
            assertEquals(Arrays.asList("Yılan", "Sayı Bulmaca", "Satranç", "Masa Tenisi"), pageTexts(activity, 0));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void imagesLoadFromUploadUnlessHttpsAndChipIconsGoByCid() {
        MainActivity activity = launch();
        RecyclerView chips = chips(activity);
        pageTexts(activity, 0);
        waitUntil(() -> server.requests.containsAll(Arrays.asList(
                "/upload/snake.png", "/upload/chess.png", "/upload/tennis.png", "/upload/category.png")));
        // The assertion message lists every request, so a failure shows what was fetched.
        assertFalse(server.requests.toString(), server.requests.toString().contains("sudoku"));

        // All Games has no icon, while Popular shows the star drawable.
        assertEquals(View.GONE, chips.getChildAt(0).findViewById(R.id.itemIcon).getVisibility());
        ImageView star = chips.getChildAt(1).findViewById(R.id.itemIcon);
        assertEquals(R.drawable.ic_star, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedRequestShowsTheFailedViewAndRetryAsksAgain() throws Exception {
        pointAt(deadServer());
        MainActivity activity = launch();
        // With the category call failing, setupTabs gets an empty list and leaves only the two
        // fixed chips.
        assertEquals(2, chips(activity).getAdapter().getItemCount());
        assertTrue(pageTexts(activity, 0).contains(activity.getString(R.string.failed_text)));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes Tools.isConnect return false, so the failure on retry shows the
        // no-internet text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page(activity, 0).findViewById(R.id.failed_retry).performClick();
        assertTrue(pageTexts(activity, 0).contains(activity.getString(R.string.no_internet_text)));

        // Pointed back at the live server, the retry loads the same four games.
        pointAt(server.baseUrl());
        page(activity, 0).findViewById(R.id.failed_retry).performClick();
        assertEquals(Arrays.asList("Snake", "Sudoku", "Chess", "Table Tennis"), pageTexts(activity, 0));
    }

    @Test
    public void theLoadingRowShowsAsAProgressBar() {
        MainActivity activity = launch();
        pageTexts(activity, 0);
        RecyclerView games = page(activity, 0).findViewById(R.id.recyclerView);
        ((AdapterGame) games.getAdapter()).setLoading();
        waitUntil(() -> games.getChildCount() == 5);
        assertTrue(games.getChildAt(4) instanceof ProgressBar);
        assertEquals(Arrays.asList("Snake", "Sudoku", "Chess", "Table Tennis"), pageTexts(activity, 0));
    }

    @Test
    public void aCategoryWithNoGamesShowsTheNoItemView() {
        MainActivity activity = launch();
        chips(activity);
        // Called directly; cid 5 is expected on page 5, and its empty reply leaves only the
        // no-item text.
        activity.onCategoryClick(5);
        assertEquals(Arrays.asList(activity.getString(R.string.no_game_found)), pageTexts(activity, 5));
    }

}
