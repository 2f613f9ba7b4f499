/*
 * Shows the stickers of one asset folder as a grid of icons and passes the chosen one back.
 * getView inflates a new cell on each call and loads the icon through Glide from the asset URI. On
 * a tap it decodes the full image into SharedState.stickerImage and finishes the activity, leaving
 * the choice in that shared field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

public class StickerAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> arr;
    String folder;

    public StickerAdapter(Context c, ArrayList<String> arr, String folder) {
        context = c;
        this.arr = arr;
        this.folder=folder;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.stickers_adapter, parent, false);
        RelativeLayout layout = view.findViewById(R.id.colorPicker);
        BottomPanelHelper helper = new BottomPanelHelper(context);
        helper.setHeightWidthMargins(layout, 248, 248, 20, 0, 0, 0, Gravity.CENTER);
        ImageView stickerIcon = view.findViewById(R.id.colorIcon);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast requires the adapter's Context to be an Activity. The field is set
                // before finish, so it is already filled when the screen closes.
                SharedState.stickerImage = loadAssetBitmap("stickers/" + folder + "/" + arr.get(position));

                ((Activity) context).finish();

            }
        });
        Glide.with(context).load("file:///android_asset/stickers/" + folder + "/" + arr.get(position)).into(stickerIcon);
        return view;
    }


    public Bitmap loadAssetBitmap(String name) {
        Bitmap bitmap = null;
        try (InputStream in = context.getAssets().open(name)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        // An IOException is swallowed, so a missing or unreadable asset returns null, and that
        // null becomes SharedState.stickerImage.
        return bitmap;
    }
}
