/*
 * Fills a menu list where each row pairs the text at a position in items with the drawable
 * resource at the same position in icons. Both arrays must therefore cover every row. A row reuses
 * convertView when the list supplies one.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.football.english.wallpapers.harrykane.R;

public class MenuAdapter extends ArrayAdapter {

  public String[] items;

  public Activity activity;

  public Integer[] icons;

  public MenuAdapter(Activity activity, String[] items, Integer[] icons) {
    // Passing items to the superclass lets ArrayAdapter take the row count from items.
    super(activity, R.layout.menulistitem, items);
    this.activity = activity;
    this.items = items;
    this.icons = icons;

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    LayoutInflater inflater = activity.getLayoutInflater();

    if (convertView == null)
      convertView = inflater.inflate(R.layout.menulistitem, null, true);

    TextView txtTitle = convertView.findViewById(R.id.menutext);

    ImageView imageView = convertView.findViewById(R.id.img_icon);
    imageView.setImageResource(icons[position]);

    txtTitle.setText(items[position]);

    return convertView;
  }
}
