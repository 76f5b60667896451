/*
 * Opens the tapped grid image in the Wallpaper or the Puzzle activity, as chosen by
 * ImageUtils.selectedType, and passes the position as the "imageposition" extra. The activity
 * starts only when the device reports an active, connected network. Otherwise a toast says there
 * is no connection.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

import com.football.english.wallpapers.harrykane.Puzzle;
import com.football.english.wallpapers.harrykane.Wallpaper;

public class ItemClickListener implements View.OnClickListener {
  public final ImageAdapter adapter;

  public final int position;

  public ItemClickListener(ImageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    Intent intent = null;
    // Only the exact strings "Wallpaper" and "Puzzle" pick a screen; any other value leaves intent
    // null.
    if (ImageUtils.selectedType.equals("Wallpaper")) {
      intent = new Intent(adapter.context, Wallpaper.class);
      intent.putExtra("imageposition", position);
    } else {
      if (ImageUtils.selectedType.equals("Puzzle")) {
        intent = new Intent(adapter.context, Puzzle.class);
        intent.putExtra("imageposition", position);
      }
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null network info means there is no active network, so the device counts as offline.
    boolean isConnected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    if (isConnected) {
      adapter.context.startActivity(intent);
    } else {
      Toast.makeText(adapter.context, "No Internet Connection", Toast.LENGTH_LONG).show();
    }
  }

}
