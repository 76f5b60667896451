/*
 * Reacts to an interstitial's full-screen events for the given holder. When the ad is dismissed or
 * fails to show, the callback clears the holder's ad and loading flag, notifies the listener, and
 * asks the holder to load the next ad with the activity. A successful show changes nothing.
 */
package app.wallpaper.ui;

import android.app.Activity;

import com.football.english.wallpapers.harrykane.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdLoadCallback extends FullScreenContentCallback {
  public final MyApplication.AdHolder appHolder;
  public final MyApplication.AdLoadListener callback;
  public final Activity activity;

  public AdLoadCallback(MyApplication.AdHolder appHolder, MyApplication.AdLoadListener callback, Activity activity) {
    this.appHolder = appHolder;
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // The ad and loading flag are cleared first, so the listener sees the holder without an ad
    // before the next load is requested.
    appHolder.ad = null;
    appHolder.loading = false;
    callback.loadComplete(appHolder);
    appHolder.loadAd(activity);
  }

  @Override
  public void onAdShowedFullScreenContent() {

  }

  @Override
  public void onAdDismissedFullScreenContent() {
    appHolder.ad = null;
    appHolder.loading = false;
    callback.loadComplete(appHolder);
    appHolder.loadAd(activity);
  }
}
