/*
 * Supplies a RecyclerView grid with every file in the assets folder named by
 * R.string.imagesfolder. The constructor lists the file names once. Each bind opens the matching
 * asset, decodes it, passes it through ImageUtils.toDisplayBitmap and shows it. Each bind also
 * attaches an ItemClickListener carrying the position, so a tap opens that image.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.football.english.wallpapers.harrykane.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
  public String[] imageNames;

  public Context context;

  public ImageAdapter(Context context) {
    this.context = context;
    try {
      // On an IOException the stack trace is printed and imageNames stays null.
      imageNames = context.getAssets().list(context.getString(R.string.imagesfolder));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view is inflated without attaching it to the parent, because RecyclerView attaches it
    // itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem, parent, false);
    view.setBackgroundColor(Color.WHITE);
    // The 2-pixel padding over the white background gives each cell a thin white border.
    view.setPadding(2, 2, 2, 2);
    return new ImageHolder(view);
  }

  @Override
  public void onBindViewHolder(ImageHolder holder, int position) {

    ImageView image = holder.image;
    String imageName = imageNames[position];

    Bitmap bitmap = null;
    // The asset is decoded on every bind, and try-with-resources closes the stream. If the open
    // fails, bitmap stays null and the cell shows no image.
    try (InputStream in = context.getAssets().open(context.getString(R.string.imagesfolder) + "/" + imageName)) {
      bitmap = BitmapFactory.decodeStream(in);
      bitmap = ImageUtils.toDisplayBitmap(bitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }
    image.setImageBitmap(bitmap);

    // A new listener is set on every bind because a recycled holder may now show a different
    // position.
    holder.itemView.setOnClickListener(new ItemClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return imageNames.length;
  }

  // Provide a reference to the views for each data item
  // Complex data items may need more than one view per item, and
  // you provide access to all the views for a data item in a view holder

  public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.gridpic);

    }
  }
}
