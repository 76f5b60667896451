/*
 * Holds values the image grid shares, and shrinks bitmaps so that each fits one grid tile.
 */
package app.wallpaper.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class ImageUtils {
  /**
   * The grid's column count; a tile is the screen's width divided by it.
   */
  public static final int COLUMNS = 2;

  /**
   * The menu entry picked last, "Wallpaper" or "Puzzle".
   */
  public static String selectedType;

  /**
   * Scales the image down to fit a grid tile, keeping its aspect ratio; a smaller one is left as is.
   */
  public static Bitmap toDisplayBitmap(Bitmap bitmap) {
    // Resources.getSystem() gives whole-screen metrics, so the tile size does not depend on any
    // view's size.
    int tile = Resources.getSystem().getDisplayMetrics().widthPixels / COLUMNS;
    // The cap at 1 means images only shrink: on a 1080-pixel screen the tile is 540, so 2000x1000
    // scales by 0.27 to 540x270, and 400x300 gets 1 and is returned unchanged.
    float scale = Math.min(1f, (float) tile / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    if (scale == 1f) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
        Math.round(bitmap.getHeight() * scale), true);
  }
}
