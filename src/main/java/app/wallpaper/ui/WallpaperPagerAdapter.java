/*
 * Pages through image asset names, and each page shows a preview of one image with buttons that
 * set it as the home or lock-screen wallpaper. instantiateItem wires those buttons to
 * HomeWallpaperClickListener and LockScreenClickListener with the page's position. Those listeners
 * call back into updateScreenSize, loadBitmap and showMessage, and store the WallpaperManager in
 * wallpaperManager. Images are decoded from the assets folder named by R.string.imagesfolder on
 * every call, with no caching.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.football.english.wallpapers.harrykane.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WallpaperPagerAdapter extends PagerAdapter {
  /**
   * The activity supplies window metrics and dialogs, while context, the application context,
   * opens assets and inflates pages.
   */
  public Activity activity;

  public ArrayList<String> items;

  public Context context;

  public Bitmap bitMap;

  public String label;

  public LayoutInflater inflater;
  /**
   * preview1 holds the preview of the most recently instantiated page, which may not be the page
   * on screen.
   */
  public ImageView preview1;

  public ImageView preview2;
  public ImageView preview3;
  public ImageView preview4;
  public ImageView preview5;
  public DisplayMetrics displayMetrics;
  /**
   * screenHeight and screenWidth stay 0 until updateScreenSize runs, which both click listeners
   * call before scaling.
   */
  public int screenHeight;
  public int screenWidth;

  public WallpaperManager wallpaperManager;


  public WallpaperPagerAdapter(Activity activity, ArrayList<String> items, Context applicationContext) {

    this.activity = activity;
    this.items = items;
    this.context = applicationContext;
    inflater = (LayoutInflater) applicationContext

        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key, so a view matches only its own
    // page.
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View page = inflater.inflate(R.layout.wallpaper_page, container, false);
    preview1 = page.findViewById(R.id.preview1);
    preview1.setImageBitmap(loadBitmap(items.get(position)));
    page.findViewById(R.id.home).setOnClickListener(new HomeWallpaperClickListener(this, position));
    page.findViewById(R.id.lock).setOnClickListener(new LockScreenClickListener(this, position));
    // The page must be added to the container here, because returning it alone does not display
    // it.
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  // getting screen width and height
  public void updateScreenSize() {
    displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay()
        .getMetrics(displayMetrics);
    screenHeight = displayMetrics.heightPixels;
    screenWidth = displayMetrics.widthPixels;
  }

  public void showMessage(String message) {
    // The dialog is built from the activity because a dialog needs an activity window to show in.
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    dialog.setTitle("Alert");
    dialog.setMessage(message);
    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",

        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // The neutral OK button only closes the dialog.
            dialog.dismiss();
          }
        });
    dialog.show();
  }

  public Bitmap loadBitmap(String imageName) {
    Bitmap bitmap = null;
    // Decodes the full-size image with no sampling. The result is null when opening fails, with
    // the stack trace printed, or when BitmapFactory cannot decode the data.
    try (InputStream in = context.getAssets().open(context.getString(R.string.imagesfolder) + "/" + imageName)) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bitmap;
  }

}
