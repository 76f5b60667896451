/*
 * Handles the Ok button of the puzzle-completed dialog: it shows the puzzle's interstitial if one
 * has loaded, then performs the activity's back action.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

import com.football.english.wallpapers.harrykane.Puzzle;

public class ExitDialogListener implements DialogInterface.OnClickListener {
  public final Puzzle puzzle;

  public ExitDialogListener(Puzzle puzzle) {
    this.puzzle = puzzle;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (puzzle.interstitialAd != null) {
      puzzle.interstitialAd.show(puzzle);
    }
    puzzle.onBackPressed();
  }
}
