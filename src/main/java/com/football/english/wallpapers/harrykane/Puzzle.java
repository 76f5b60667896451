/*
 * Shows the chosen image as a sliding puzzle. onCreate requests an interstitial and defers the
 * cutting until the board has been laid out. cutPieces then reads the asset named by the grid
 * position, scales it to the board, and cuts it into ROWS x COLUMNS pieces. Each piece records its
 * home cell and is placed at random, with a PieceTouchListener on this activity handling its
 * drags.
 */
package com.football.english.wallpapers.harrykane;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import app.wallpaper.ui.ImageAdapter;
import app.wallpaper.ui.PieceTouchListener;
import app.wallpaper.ui.PuzzleAdCallback;
import app.wallpaper.ui.PuzzlePiece;

public class Puzzle extends AppCompatActivity {
  public static final int ROWS = 4;
  public static final int COLUMNS = 3;

  public InterstitialAd interstitialAd;
  /**
   * Pieces are added row by row, so index 4 is row 1, column 1 when there are three columns.
   */
  public ArrayList<PuzzlePiece> pieces = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_puzzle);
    InterstitialAd.load(this, getString(R.string.ad_unit_id), new AdRequest.Builder().build(),
        new PuzzleAdCallback(this));
    final RelativeLayout board = findViewById(R.id.board);
    // Runs after the first layout, once the board has its size.
    board.post(() -> cutPieces(board));
  }

  /**
   * Scales the picked image to the board and cuts it into a grid of pieces, each dropped at a
   * random spot on the board.
   */
  public void cutPieces(RelativeLayout board) {
    // A missing imageposition extra falls back to 0, the first image in ImageAdapter's list.
    String name = new ImageAdapter(this).imageNames[getIntent().getIntExtra("imageposition", 0)];
    Bitmap image;
    // try-with-resources closes the asset stream. If opening fails, the method returns before any
    // piece is added and the board stays empty.
    try (InputStream in = getAssets().open(getString(R.string.imagesfolder) + "/" + name)) {
      image = BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      e.printStackTrace();
      return;
    }
    // Integer division drops the remainder: on a 1080x1600 board a piece is 360x400, while on a
    // 1000-wide board it is 333 wide and the last pixel column stays unused.
    int width = board.getWidth() / COLUMNS;
    int height = board.getHeight() / ROWS;
    // The image is scaled to exactly COLUMNS pieces wide and ROWS pieces high, so every
    // createBitmap slice below stays in bounds.
    image = Bitmap.createScaledBitmap(image, width * COLUMNS, height * ROWS, true);
    Random random = new Random();
    for (int row = 0; row < ROWS; row++) {
      for (int column = 0; column < COLUMNS; column++) {
        PuzzlePiece piece = new PuzzlePiece(this);
        piece.setImageBitmap(Bitmap.createBitmap(image, column * width, row * height, width, height));
        piece.cellX = column;
        piece.cellY = row;
        // The home corner is measured in board pixels, the same units as the layout margins, so a
        // margin can be compared with it directly.
        piece.originX = column * width;
        piece.originY = row * height;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // nextInt's bound is exclusive, so the +1 allows 0 through board width minus piece width;
        // 1080 - 360 + 1 = 721 gives 0 to 720, which keeps the whole piece on the board.
        params.leftMargin = random.nextInt(board.getWidth() - width + 1);
        params.topMargin = random.nextInt(board.getHeight() - height + 1);
        piece.setLayoutParams(params);
        piece.setOnTouchListener(new PieceTouchListener(this));
        board.addView(piece);
        pieces.add(piece);
      }
    }
  }
}
