/*
 * Checks the offline list end to end, and the DAO on its own. The first test plays two games from
 * page 0 and expects them in the offline list newest first, each opening its URL. The second
 * stores entries with set saved_date values and checks their order, replacement by game_id,
 * lookups and deletes.
 */
package com.allavex.onethousandonegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.activities.MainActivity;
import com.allavex.onethousandonegames.databases.dao.AppDatabase;
import com.allavex.onethousandonegames.databases.dao.ChannelEntity;
import com.allavex.onethousandonegames.databases.dao.DAO;
import com.allavex.onethousandonegames.models.Game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayOfflineTest extends RunningApp {

    /**
     * Collects game_en_name, the name that the expected order is written in.
     */
    private static List<String> names(List<ChannelEntity> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelEntity channel : channels) {
            names.add(channel.game_en_name);
        }
        return names;
    }

    /**
     * Matches by the shown name among the laid-out rows; a name not found fails the test.
     */
    private static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aTappedGameOpensAndShowsFirstInTheOfflineList() throws InterruptedException {
        MainActivity activity = launch();
        activity.findViewById(R.id.navigation_no_wifi).performClick();
        waitUntil(() -> activity.findViewById(R.id.noOfflineGame) != null);
        // Before any play the offline list is empty, so its message is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noOfflineGame).getVisibility());

        activity.findViewById(R.id.navigation_games).performClick();
        waitUntil(() -> page(activity, 0) != null
                && ((RecyclerView) page(activity, 0).findViewById(R.id.recyclerView)).getChildCount() == 4);
        RecyclerView games = page(activity, 0).findViewById(R.id.recyclerView);
        tap(games, "Chess");
        // Robolectric records the started intent instead of opening a browser, and the intent must
        // carry the game's URL.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://localhost/games/chess", intent.getDataString());
        // Gives the second save a later moment than the first, so Snake is expected above Chess.
        Thread.sleep(5);
        tap(games, "Snake");

        activity.findViewById(R.id.navigation_no_wifi).performClick();
        waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.main).findViewById(R.id.recyclerView)).getChildCount() == 2);
        RecyclerView offline = activity.findViewById(R.id.main).findViewById(R.id.recyclerView);
        // Snake was played last, so it comes first.
        assertEquals(Arrays.asList("Snake", "Chess"), shownTexts(offline));
        assertEquals(View.GONE, activity.findViewById(R.id.noOfflineGame).getVisibility());
        // Drops the intents recorded so far, so the next one read is the tap from the offline
        // list.
        shadowOf(activity).clearNextStartedActivities();
        tap(offline, "Chess");
        assertEquals("https://localhost/games/chess", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDaoWorksOnTheAppDatabase() {
        DAO dao = AppDatabase.getDb(RuntimeEnvironment.getApplication()).get();
        Game game = ChannelEntity.offline(7, "Satranç", "Chess", "chess.png", "https://localhost/games/chess", 0, 3);
        ChannelEntity first = ChannelEntity.entity(game);
        // Set dates make the order certain: 200 ranks above 100, which puts Snake first.
        first.saved_date = 100;
        dao.insertChannel(first);
        ChannelEntity second = ChannelEntity.entity(ChannelEntity.offline(8, "Yılan", "Snake", "snake.png", "u", 0, 2));
        second.saved_date = 200;
        dao.insertChannel(second);
        assertEquals(Arrays.asList("Snake", "Chess"), names(dao.getAllChannel()));

        game.game_en_name = "Chess 2";
        ChannelEntity again = ChannelEntity.entity(game);
        again.saved_date = 300;
        // The same game_id 7 replaces the row. The count stays 2, and the date 300 moves the row
        // to the top with its new name.
        dao.insertChannel(again);
        assertEquals(Arrays.asList("Chess 2", "Snake"), names(dao.getAllChannel()));
        assertEquals(Integer.valueOf(2), dao.getChannelCount());
        // getChannel takes the id as a string and returns null when no row matches.
        assertEquals("Satranç", dao.getChannel("7").game_name);
        assertEquals("chess.png", dao.getChannel("7").original().game_image);
        assertNull(dao.getChannel("9"));

        // A null id matches no row, so nothing is deleted.
        dao.deleteChannel(null);
        assertEquals(Integer.valueOf(2), dao.getChannelCount());
        dao.deleteChannel("7");
        assertEquals(Arrays.asList("Snake"), names(dao.getAllChannel()));
        dao.deleteAllChannel();
        assertEquals(Integer.valueOf(0), dao.getChannelCount());
    }

}
