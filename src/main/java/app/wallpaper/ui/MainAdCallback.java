package app.wallpaper.ui;

import com.football.english.wallpapers.harrykane.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the loaded interstitial in mainActivity.interstitialAd, clearing it on failure, so code
 * showing it must check for null.
 */
public class MainAdCallback extends InterstitialAdLoadCallback {
  public final MainActivity mainActivity;

  public MainAdCallback(MainActivity mainActivity) {
    this.mainActivity = mainActivity;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    mainActivity.interstitialAd = null;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    mainActivity.interstitialAd = interstitialAd;
  }
}
