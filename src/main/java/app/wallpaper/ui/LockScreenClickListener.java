/*
 * Sets only the lock-screen wallpaper to the image at this page's position, scaled to the screen
 * size, then reports the result in a dialog. Below API level 24 (N) nothing is attempted, and the
 * dialog says the lock screen was not changed.
 */
package app.wallpaper.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import java.io.IOException;

public class LockScreenClickListener implements View.OnClickListener {
  public final WallpaperPagerAdapter adapter;

  public final int position;

  public LockScreenClickListener(WallpaperPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    boolean changed = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      adapter.updateScreenSize();

      String imageName = adapter.items.get(position);
      Bitmap bitmap = adapter.loadBitmap(imageName);
      adapter.wallpaperManager = WallpaperManager.getInstance(adapter.activity);
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          // The four-argument setBitmap with FLAG_LOCK targets the lock screen alone. A null crop
          // hint uses the whole bitmap, and true allows the image to be backed up.
          adapter.wallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, adapter.screenWidth, adapter.screenHeight, false), null, true, WallpaperManager.FLAG_LOCK);
          changed = true;
        }
        // changed is already true once setBitmap has succeeded, before this size hint is given.
        adapter.wallpaperManager.suggestDesiredDimensions(adapter.screenWidth, adapter.screenHeight);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    adapter.showMessage(changed ? "Lock Screen Changed" : "Lock Screen Not Changed");
  }
}
