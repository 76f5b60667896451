package app.wallpaper.ui;

import com.football.english.wallpapers.harrykane.MyApplication;

/**
 * Ignores completion; the constructor's holder argument is not kept.
 */
public class AdListenerStub implements MyApplication.AdLoadListener {

  public AdListenerStub(MyApplication.AdHolder adHolder) {
  }

  @Override
  public void loadComplete(MyApplication.AdHolder adHolder) {
    // Nothing to do when the ad flow completes.
  }
}
