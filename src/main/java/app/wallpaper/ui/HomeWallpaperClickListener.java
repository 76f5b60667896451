/*
 * Sets the home-screen wallpaper to the image at this page's position, scaled to the current
 * screen size, then tells the user in a dialog whether it worked.
 */
package app.wallpaper.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;

import java.io.IOException;

public class HomeWallpaperClickListener implements View.OnClickListener {
  public final WallpaperPagerAdapter adapter;
  public final int position;

  public HomeWallpaperClickListener(WallpaperPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The screen size is read again on each click, so scaling uses the current display metrics.
    adapter.updateScreenSize();


    String imageName = adapter.items.get(position);
    Bitmap bitmap = adapter.loadBitmap(imageName);
    adapter.wallpaperManager = WallpaperManager.getInstance(adapter.activity);
    boolean changed = false;

    try {
      // With filtering off, the image is stretched to exactly screenWidth by screenHeight,
      // ignoring its aspect ratio.
      adapter.wallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, adapter.screenWidth, adapter.screenHeight, false));
      adapter.wallpaperManager.suggestDesiredDimensions(adapter.screenWidth, adapter.screenHeight);
      // changed becomes true only when both calls succeed; an IOException leaves it false, and the
      // dialog reports the failure.
      changed = true;
    } catch (IOException e) {
      e.printStackTrace();
    }
    adapter.showMessage(changed ? "Wallpaper Changed" : "Wallpaper Not Changed");
  }
}
