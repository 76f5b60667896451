package app.wallpaper.ui;

import com.football.english.wallpapers.harrykane.Puzzle;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in puzzle.interstitialAd, or null after a failed load, so callers must
 * check first.
 */
public class PuzzleAdCallback extends InterstitialAdLoadCallback {
  public final Puzzle puzzle;

  public PuzzleAdCallback(Puzzle puzzle) {
    this.puzzle = puzzle;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    puzzle.interstitialAd = null;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    puzzle.interstitialAd = interstitialAd;
  }
}
