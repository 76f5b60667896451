/*
 * Pages through the full-size images, starting at the one tapped in the grid. It requests an
 * interstitial through WallpaperAdCallback and shows it on back, if one has been set, before the
 * activity closes.
 */
package com.football.english.wallpapers.harrykane;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import app.wallpaper.ui.ImageAdapter;
import app.wallpaper.ui.WallpaperAdCallback;
import app.wallpaper.ui.WallpaperPagerAdapter;

public class Wallpaper extends AppCompatActivity {
  public InterstitialAd interstitialAd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallpaper);
    InterstitialAd.load(this, getString(R.string.ad_unit_id), new AdRequest.Builder().build(),
        new WallpaperAdCallback(this));
    // The grid's names, in the grid's order, so that imageposition names the same image.
    ArrayList<String> names = new ArrayList<>(Arrays.asList(new ImageAdapter(this).imageNames));
    ViewPager pager = findViewById(R.id.pager);
    // The pager adapter gets both this activity and the application context, together with the
    // ordered name list.
    pager.setAdapter(new WallpaperPagerAdapter(this, names, getApplicationContext()));
    // A missing imageposition extra opens the first page.
    pager.setCurrentItem(getIntent().getIntExtra("imageposition", 0));
  }

  @Override
  public void onBackPressed() {
    // The ad is shown before super.onBackPressed, so it runs while the activity is still open.
    // With no ad set, back just closes the activity.
    if (interstitialAd != null) {
      interstitialAd.show(this);
    }
    super.onBackPressed();
  }
}
