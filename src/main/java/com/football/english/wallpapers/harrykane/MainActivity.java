/*
 * Builds the start screen. It requests an interstitial through MainAdCallback and shows the
 * app-open ad the application already holds. It then fills a two-entry menu above an image grid.
 * Picking an entry records the choice in ImageUtils.selectedType, shows the interstitial if one is
 * set, and reveals the grid.
 */
package com.football.english.wallpapers.harrykane;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.wallpaper.ui.AdListenerStub;
import app.wallpaper.ui.ImageAdapter;
import app.wallpaper.ui.ImageUtils;
import app.wallpaper.ui.MainAdCallback;
import app.wallpaper.ui.MenuAdapter;

public class MainActivity extends AppCompatActivity {
  public InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    InterstitialAd.load(this, getString(R.string.ad_unit_id), new AdRequest.Builder().build(),
        new MainAdCallback(this));
    MyApplication.AdHolder adHolder = ((MyApplication) getApplication()).adHolder;
    // When the holder has no ad yet, showAd reports completion at once and starts a load, so the
    // screen is never held back waiting for an ad.
    adHolder.showAd(this, new AdListenerStub(adHolder));

    final String[] items = {"Wallpaper", "Puzzle"};
    ListView menu = findViewById(R.id.menu);
    menu.setAdapter(new MenuAdapter(this, items, new Integer[] {R.drawable.wallpaper, R.drawable.puzzle}));
    final RecyclerView grid = findViewById(R.id.grid);
    // The column count is shared with ImageUtils, so the grid's columns match the tile width that
    // toDisplayBitmap scales to.
    grid.setLayoutManager(new GridLayoutManager(this, ImageUtils.COLUMNS));
    grid.setAdapter(new ImageAdapter(this));
    menu.setOnItemClickListener((parent, view, position, id) -> {
      // selectedType is set before the grid is shown, so it always names the entry behind the
      // visible grid.
      ImageUtils.selectedType = items[position];
      // interstitialAd stays null until something assigns it; until then a click only reveals the
      // grid.
      if (interstitialAd != null) {
        interstitialAd.show(this);
      }
      grid.setVisibility(View.VISIBLE);
    });
  }
}
