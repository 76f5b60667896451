/*
 * An image view holding a puzzle piece's target margins, its grid cell, and whether it can still
 * be dragged.
 */
package app.wallpaper.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePiece extends AppCompatImageView {
  public int originX;
  public int originY;
  public boolean movable = true;

  public int cellX;
  public int cellY;

  public PuzzlePiece(Context context) {
    super(context, null, 0);
  }
}
