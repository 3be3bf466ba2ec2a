/*
 * Runs MainActivity under Robolectric against a local BackendServer and gives subclasses helpers
 * to drive it. Before each test a fresh server starts, the app's base-URL preference is pointed at
 * it, Picasso's provider is registered and the channel table is emptied; after each test that
 * server stops. Subclasses then launch the activity, look up pages and read what is on screen.
 * They use waitUntil between steps, because network and image answers reach the UI only when the
 * main looper is run.
 */
package com.allavex.onethousandonegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allavex.onethousandonegames.activities.MainActivity;
import com.allavex.onethousandonegames.databases.dao.AppDatabase;
import com.allavex.onethousandonegames.databases.prefs.SharedPref;
import com.allavex.onethousandonegames.server.BackendServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app as Android starts it, against the server in stubs/ on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class RunningApp {

    /**
     * A new server for every test, made in startServer; tests that point the app elsewhere use its
     * baseUrl() to point it back.
     */
    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        // The server takes a free port, so its address differs per test and the preference has to
        // be written again each time.
        server = new BackendServer(BackendServer.DATA);
        pointAt(server.baseUrl());
        // PicassoProvider gives Picasso its context, so it must exist before any page loads an
        // image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The database outlives a single test, so channels saved earlier would otherwise still be
        // there.
        AppDatabase.getDb(RuntimeEnvironment.getApplication()).get().deleteAllChannel();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void pointAt(String baseUrl) {
        // Tests call this before launch() or before a retry, so the app's next request goes to
        // baseUrl.
        new SharedPref(RuntimeEnvironment.getApplication()).setBaseUrl(baseUrl);
    }

    /** The address of a server that is no longer there. */
    protected static String deadServer() throws IOException {
        BackendServer dead = new BackendServer(BackendServer.DATA);
        // Starting and then stopping a server leaves an address with nothing listening, so every
        // request the app sends there fails.
        dead.stop();
        return dead.baseUrl();
    }

    protected static MainActivity launch() {
        // setup() creates, starts, resumes and shows the activity, so its views are laid out and
        // clickable on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view of the games page at position, once it is made. */
    protected static View page(MainActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        // Gives null both when no fragment has the tag "f" plus position yet and when that
        // fragment has no view yet.
        return fragment == null ? null : fragment.getView();
    }

    /** Runs the main looper, while Retrofit, Picasso and Glide work on their threads, until done. */
    protected static void waitUntil(BooleanSupplier done) {
        // A ten-second wall-clock limit, so an answer that never comes fails with "timed out"
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs main-looper tasks due within the next 10 ms, which delivers callbacks posted
            // from worker threads. The short real sleep then lets those threads progress before
            // the condition is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the views that show, in layout order. */
    protected static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if the view or any ancestor is hidden, so text inside a GONE layout is
        // skipped. Buttons are TextViews, so their labels count too.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, children in index order, so all texts of one row come before those
                // of the next.
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

}
