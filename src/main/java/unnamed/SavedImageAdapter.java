package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import planet.sky.lightzx.postermaker.Last;
import planet.sky.lightzx.postermaker.R;

/**
 * A tile per saved poster file showing its image; a tap opens Last for that file.
 */
public class SavedImageAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> paths;

    public SavedImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.myposter_adapter, parent, false);
        RelativeLayout tile = view.findViewById(R.id.colorPicker);
        new BottomPanelHelper(context).setHeightWidthMargins(tile, 330, 260, 10, 0, 50, 50, Gravity.CENTER);
        ImageView image = view.findViewById(R.id.colorIcon);
        Glide.with(context).load(new File(paths.get(position))).into(image);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedState.savedPath = paths.get(position);
                context.startActivity(new Intent(context, Last.class));
            }
        });
        return view;
    }
}
