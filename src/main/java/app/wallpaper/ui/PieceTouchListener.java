/*
 * Lets the user drag the pieces of a Puzzle activity and snaps them into place. On ACTION_DOWN it
 * records the finger's offset from the piece's margins, and on ACTION_MOVE it moves the margins
 * with the finger. On ACTION_UP it snaps the piece to its origin when close enough, locks it, and
 * shows a completion dialog once no piece in puzzle.pieces is still movable. offsetX and offsetY
 * live in the listener across events, so each listener tracks one drag at a time.
 */
package app.wallpaper.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.football.english.wallpapers.harrykane.Puzzle;
import com.football.english.wallpapers.harrykane.R;

public class PieceTouchListener implements View.OnTouchListener {
  public float offsetX;

  public float offsetY;
  public Puzzle puzzle;

  public PieceTouchListener(Puzzle gridPuzzle) {
    puzzle = gridPuzzle;
  }

  @Override
  public boolean onTouch(final View view, MotionEvent event) {

    // Raw screen coordinates are used because the view moves during the drag, which would shift
    // coordinates measured relative to the view.
    final float x = event.getRawX();
    final float y = event.getRawY();
    // The tolerance is a tenth of the piece's diagonal. For example, a 300 by 400 piece has a
    // diagonal of 500, so it snaps when within 50 pixels on each axis.
    double tolerance = Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2)) / 10;
    PuzzlePiece piece = (PuzzlePiece) view;
    // movable stays true while the piece can still be dragged; once it snaps it is false and
    // ignores touches.
    if (!piece.movable) return true;

    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:

        // Storing the offset keeps the grab point under the finger, so the piece's corner does not
        // jump to the touch point.
        offsetX = x - lParams.leftMargin;
        offsetY = y - lParams.topMargin;
        // The dragged piece is drawn above all its siblings while it moves.
        piece.bringToFront();
        break;
      case MotionEvent.ACTION_MOVE:
        lParams.leftMargin = (int) (x - offsetX);
        lParams.topMargin = (int) (y - offsetY);

        view.setLayoutParams(lParams);
        break;

      case MotionEvent.ACTION_UP:

        // Each axis is checked against the tolerance on its own, so the snap area is a square
        // around the origin.
        int xDifference = StrictMath.abs(piece.originX - lParams.leftMargin);
        int yDifference = StrictMath.abs(piece.originY - lParams.topMargin);

        if (xDifference <= tolerance && yDifference <= tolerance) {
          lParams.leftMargin = piece.originX;
          lParams.topMargin = piece.originY;
          piece.setLayoutParams(lParams);
          piece.movable = false;
          ViewGroup parent = (ViewGroup) piece.getParent();
          if (parent != null) {

            // Removing the piece and re-adding it at index 0 puts the placed piece at the bottom
            // of the z-order, so pieces still movable stay above it.
            parent.removeView(piece);

            parent.addView(piece, 0);
          }
          boolean allPlaced = true;

          // The puzzle is finished only when no piece is still movable.
          for (PuzzlePiece other : puzzle.pieces) {
            if (other.movable) {
              allPlaced = false;
              break;
            }
          }
          if (allPlaced) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(puzzle);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);

            SpannableStringBuilder builder = new SpannableStringBuilder("Puzzle Completed");
            builder.setSpan(colorSpan, 0, "Puzzle Completed".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog cannot be cancelled, so leaving it goes through the Ok button and its
            // ExitDialogListener.
            alertDialog.setCancelable(false);
            alertDialog.setTitle(builder);

            alertDialog.setIcon(R.drawable.congrats);
            alertDialog.setMessage("Congratulations ! \n \n Succesfully Finished your Task");
            alertDialog.setPositiveButton("Ok", new ExitDialogListener(puzzle));
            AlertDialog dialog = alertDialog.create();
            dialog.show();
          }
        }
        break;
    }
    // Every event is consumed, including those on locked pieces, so later MOVE and UP events keep
    // arriving for the same gesture.
    return true;
  }
}
