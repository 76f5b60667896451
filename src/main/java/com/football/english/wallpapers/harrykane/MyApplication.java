/*
 * Creates one AdHolder when the application starts and begins loading an app-open ad into it, so
 * the first activity can show the ad without waiting.
 */
package com.football.english.wallpapers.harrykane;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.wallpaper.ui.AdLoadCallback;
import app.wallpaper.ui.AppOpenAdCallback;

public class MyApplication extends Application {
  public AdHolder adHolder;

  @Override
  public void onCreate() {
    super.onCreate();
    adHolder = new AdHolder();
    adHolder.loadAd(this);
  }

  public interface AdLoadListener {
    void loadComplete(AdHolder adHolder);
  }

  /**
   * Holds at most one app-open ad, loading the next one after it is used.
   */
  public static class AdHolder {
    public InterstitialAd ad;
    public boolean loading;

    public void loadAd(Context context) {
      // This guard keeps at most one load in flight and one ad held, so repeated calls do not
      // request duplicates.
      if (loading || ad != null) {
        return;
      }
      loading = true;
      InterstitialAd.load(context, context.getString(R.string.ad_unit_id),
          new AdRequest.Builder().build(), new AppOpenAdCallback(this));
    }

    public void showAd(Activity activity, AdLoadListener listener) {
      // With no ad ready, the listener is told right away and a load starts for the next call.
      if (ad == null) {
        listener.loadComplete(this);
        loadAd(activity);
        return;
      }
      // The callback receives the holder, the listener and the activity, so it can report back and
      // act after the ad closes.
      ad.setFullScreenContentCallback(new AdLoadCallback(this, listener, activity));
      ad.show(activity);
    }
  }
}
