/*
 * Runs MainActivity under Robolectric and checks three paths: a menu pick reveals the grid and a
 * tile opens the puzzle for that position, a tile with no network only shows a toast, and showing
 * the app-open ad replaces the held ad with a new one.
 */
package com.football.english.wallpapers.harrykane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  MainActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs everything posted to the main looper during setup, including the ad loads that
    // InterstitialAd.load posts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  RecyclerView pick(int entry) {
    ListView menu = activity.findViewById(R.id.menu);
    // The row view, position and id are passed just as a real tap on that entry would pass them.
    menu.performItemClick(menu.getChildAt(entry), entry, entry);
    shadowOf(Looper.getMainLooper()).idle();
    return activity.findViewById(R.id.grid);
  }

  @Test
  public void pickingPuzzleShowsTheImagesAndATileStartsThePuzzle() throws Exception {
    RecyclerView grid = activity.findViewById(R.id.grid);
    // The grid starts hidden and becomes visible only after a menu pick.
    assertEquals(View.GONE, grid.getVisibility());
    pick(1);
    assertEquals(View.VISIBLE, grid.getVisibility());
    // The grid must hold one tile for each file in the images asset folder.
    assertEquals(activity.getAssets().list(activity.getString(R.string.imagesfolder)).length,
        grid.getAdapter().getItemCount());

    // Tile 1 is clicked after "Puzzle" was picked, so the started intent must target Puzzle and
    // carry imageposition 1.
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Puzzle.class.getName(), started.getComponent().getClassName());
    assertEquals(1, started.getIntExtra("imageposition", -1));
  }

  @Test
  public void withoutANetworkATileOnlyToasts() {
    ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network makes the app treat the device as offline.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    pick(0).findViewHolderForAdapterPosition(0).itemView.performClick();
    assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void theAppOpenAdIsShownThenReplaced() {
    MyApplication.AdHolder holder = ((MyApplication) activity.getApplication()).adHolder;
    InterstitialAd held = holder.ad;
    // The application's load has already finished during setup, so an ad is expected in the
    // holder.
    assertNotNull(held);
    boolean[] completed = {false};
    holder.showAd(activity, adHolder -> completed[0] = true);
    // The test expects showing the ad to clear it and call the listener before any further looper
    // work.
    assertNull(holder.ad);
    assertTrue(completed[0]);
    // Idling delivers the load that showAd started, so a new ad must appear.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(holder.ad);
    // assertNotSame proves the held ad is a new instance, not the old ad put back.
    assertNotSame(held, holder.ad);
  }
}
