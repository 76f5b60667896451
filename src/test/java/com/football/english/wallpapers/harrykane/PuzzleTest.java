/*
 * Runs Puzzle under Robolectric and drags pieces with synthetic touch events. A drop far from home
 * leaves a piece loose. A drop near home snaps the piece into place and locks it. Bringing the
 * last piece home opens a dialog whose positive button finishes the activity.
 */
package com.football.english.wallpapers.harrykane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import app.wallpaper.ui.PuzzlePiece;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {
  Puzzle puzzle;

  @Before
  public void cutTheImage() {
    puzzle = Robolectric.buildActivity(Puzzle.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // Setup fails unless the cutting posted in onCreate has run and made one piece per cell, 4 x 3
    // = 12.
    assertEquals(Puzzle.ROWS * Puzzle.COLUMNS, puzzle.pieces.size());
  }

  /**
   * Drags the piece by its top left corner to the given margins and drops it.
   */
  RelativeLayout.LayoutParams drag(PuzzlePiece piece, int left, int top) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
    // The press lands on the piece's current top-left margins, so the move and the release shift
    // that corner to the target.
    touch(piece, MotionEvent.ACTION_DOWN, params.leftMargin, params.topMargin);
    touch(piece, MotionEvent.ACTION_MOVE, left, top);
    touch(piece, MotionEvent.ACTION_UP, left, top);
    return params;
  }

  void touch(PuzzlePiece piece, int action, float x, float y) {
    // The arguments are down time, event time, action, x, y and meta state. Idling lets any posted
    // work finish before the next event.
    piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void aFarDropLeavesThePieceLoose() {
    PuzzlePiece piece = puzzle.pieces.get(0);
    // Dropping one full piece width to the right of home must leave the piece where it was dropped
    // and still movable.
    RelativeLayout.LayoutParams params = drag(piece, piece.originX + piece.getWidth(), piece.originY);
    assertEquals(piece.originX + piece.getWidth(), params.leftMargin);
    assertTrue(piece.movable);
  }

  @Test
  public void aNearDropSnapsAndLocksThePiece() {
    PuzzlePiece piece = puzzle.pieces.get(4);
    // The tolerance is a tenth of the piece's diagonal: a 360x400 piece gives hypot 538.1 and then
    // 53. The test expects an offset of that size on each axis to snap.
    int tolerance = (int) (Math.hypot(piece.getWidth(), piece.getHeight()) / 10);
    RelativeLayout.LayoutParams params = drag(piece, piece.originX + tolerance, piece.originY - tolerance);
    assertEquals(piece.originX, params.leftMargin);
    assertEquals(piece.originY, params.topMargin);
    assertFalse(piece.movable);

    // A locked piece must ignore this drag and stay home. No dialog appears, because the other
    // pieces are still loose.
    drag(piece, 0, 0);
    assertEquals(piece.originX, params.leftMargin);
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void theLastPieceHomeFinishesThePuzzle() {
    for (PuzzlePiece piece : puzzle.pieces) {
      // The dialog must not appear before the last piece is home.
      assertNull(ShadowDialog.getLatestDialog());
      drag(piece, piece.originX, piece.originY);
    }
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(puzzle.isFinishing());
  }
}
