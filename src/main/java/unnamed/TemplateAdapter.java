/*
 * Shows template thumbnails from the templateTHUMB asset folder, one cell per file name. getView
 * inflates a fresh cell on every call, using the same cell layout as ColorAdapter2 but without
 * resizing it. Glide loads each image asynchronously.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

public class TemplateAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> arr;

    public TemplateAdapter(Context c, ArrayList<String> arr) {
        context = c;
        this.arr = arr;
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
        View view = mInflater.inflate(R.layout.myposter_adapter, parent, false);
        ImageView thumbIcon = view.findViewById(R.id.colorIcon);
        // Names in arr are joined to the asset URI unchanged, so each must name a file directly
        // inside templateTHUMB.
        Glide.with(context).load("file:///android_asset/templateTHUMB/" + arr.get(position)).into(thumbIcon);
        return view;
    }
}
