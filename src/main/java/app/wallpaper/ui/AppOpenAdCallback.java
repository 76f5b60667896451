/*
 * Receives the result of one load that AdHolder.loadAd starts, and writes it back into the holder
 * that was passed in.
 */
package app.wallpaper.ui;

import com.football.english.wallpapers.harrykane.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the app-open ad in the holder; either way the holder is no longer loading.
 */
public class AppOpenAdCallback extends InterstitialAdLoadCallback {
  public final MyApplication.AdHolder adHolder;

  public AppOpenAdCallback(MyApplication.AdHolder adHolder) {
    this.adHolder = adHolder;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    // If loading stayed true, every later loadAd call would return early and no new ad would ever
    // be requested.
    adHolder.loading = false;
  }

  @Override
  public void onAdLoaded(InterstitialAd ad) {
    adHolder.ad = ad;
    adHolder.loading = false;
  }
}
