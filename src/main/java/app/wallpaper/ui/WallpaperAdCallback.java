package app.wallpaper.ui;

import com.football.english.wallpapers.harrykane.Wallpaper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in wallpaper.interstitialAd, or null after a failed load, so callers
 * must check for null.
 */
public class WallpaperAdCallback extends InterstitialAdLoadCallback {
  public final Wallpaper wallpaper;

  public WallpaperAdCallback(Wallpaper wallpaper) {
    this.wallpaper = wallpaper;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    wallpaper.interstitialAd = null;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    wallpaper.interstitialAd = interstitialAd;
  }
}
