/*
 * Launches MainActivity and checks that the menu shows two rows, "Wallpaper" and then "Puzzle". It
 * then draws the whole window into a bitmap and saves it as a PNG.
 */
package com.football.english.wallpapers.harrykane;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity under MyApplication and writes its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @Test
  public void startShowsTheMenu() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView menu = activity.findViewById(R.id.menu);
    // Both menu rows must exist as child views, so the menu has been laid out and every row fits
    // on screen.
    assertEquals(2, menu.getChildCount());
    assertEquals("Wallpaper", ((TextView) menu.getChildAt(0).findViewById(R.id.menutext)).getText().toString());
    assertEquals("Puzzle", ((TextView) menu.getChildAt(1).findViewById(R.id.menutext)).getText().toString());

    View screen = activity.getWindow().getDecorView();
    // NATIVE graphics mode makes draw produce real pixels, so the saved image shows the actual
    // screen.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and opening the file throws
    // FileNotFoundException if the target folder is missing.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
