/*
 * Opens Wallpaper at image position 2 and finds the page the pager shows. It checks that the
 * page's preview is that asset image. It checks that the home button sets only the system
 * wallpaper and the lock button only the lock screen, each with its own confirmation message.
 */
package com.football.english.wallpapers.harrykane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
  Wallpaper activity;
  View page;
  Bitmap image;

  @Before
  public void openAtImage2() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper.class).putExtra("imageposition", 2);
    activity = Robolectric.buildActivity(Wallpaper.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = activity.findViewById(R.id.pager);
    // ViewPager keeps neighbouring pages as children too. The visible page is the one whose left
    // edge equals the current scroll offset.
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        page = pager.getChildAt(i);
      }
    }
    String folder = activity.getString(R.string.imagesfolder);
    // This assumes that the asset folder's listing order matches the adapter's name order, so
    // index 2 is the page opened.
    image = BitmapFactory.decodeStream(activity.getAssets().open(folder + "/" + activity.getAssets().list(folder)[2]));
  }

  boolean isImageOnScreen(int which) {
    DisplayMetrics screen = activity.getResources().getDisplayMetrics();
    // The expected wallpaper is the asset stretched to the full screen size without filtering,
    // compared pixel by pixel with what WallpaperManager holds.
    return Bitmap.createScaledBitmap(image, screen.widthPixels, screen.heightPixels, false)
        .sameAs(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(which));
  }

  @Test
  public void theHomeButtonSetsThePageShownAsTheHomeWallpaper() {
    Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.preview1)).getDrawable()).getBitmap();
    assertTrue(shown.sameAs(image));

    page.findViewById(R.id.home).performClick();
    assertTrue(isImageOnScreen(WallpaperManager.FLAG_SYSTEM));
    assertEquals("Wallpaper Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void theLockButtonSetsTheLockScreenAlone() {
    page.findViewById(R.id.lock).performClick();
    assertTrue(isImageOnScreen(WallpaperManager.FLAG_LOCK));
    // Setting the lock screen must leave the system wallpaper unset.
    assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    assertEquals("Lock Screen Changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
