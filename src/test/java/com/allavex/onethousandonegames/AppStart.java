/*
 * Waits for page 0's list and for the two image requests, then pauses one more second so they can
 * draw. It then prints the shown texts and renders the decor view into a bitmap, which it writes
 * as a PNG.
 */
package com.allavex.onethousandonegames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allavex.onethousandonegames.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The start (not a test, so the test run leaves it out): the server from stubs/ on this machine,
 * the base URL setting pointed at it, and MainActivity launched under Robolectric as Android
 * launches it. Prints the texts that the screen shows and saves it as target/screen.png.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends RunningApp {

    @Test
    public void start() throws IOException {
        MainActivity activity = launch();
        // Both images must have been requested, or the saved screen could be missing them.
        waitUntil(() -> page(activity, 0) != null
                && ((RecyclerView) page(activity, 0).findViewById(R.id.recyclerView)).getChildCount() > 0
                && server.requests.containsAll(Arrays.asList("/upload/snake.png", "/upload/category.png")));
        // Sets a deadline one second ahead; waiting for it gives pending loads time to draw.
        long shown = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > shown);

        System.out.println("The screen shows:");
        shownTexts(activity).forEach(text -> System.out.println("  " + text));
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality value of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

}
