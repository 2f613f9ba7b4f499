/*
 * Feeds a list widget with one cell per ColorItem, showing that item's bitmap in an image view.
 * Each getView call inflates a fresh cell, passes fixed numbers for its container to
 * BottomPanelHelper and ignores convertView, so no cell is ever reused.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

public class ColorAdapter2 extends BaseAdapter {
    Context context;
    ArrayList<ColorItem> arr;

    public ColorAdapter2(Context c, ArrayList<ColorItem> arr) {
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
        // Inflates with attachToRoot false so that the list, not the inflater, adds the cell to
        // the parent.
        View view = mInflater.inflate(R.layout.myposter_adapter, parent, false);
        RelativeLayout layout = view.findViewById(R.id.colorPicker);
        BottomPanelHelper helper = new BottomPanelHelper(context);
        helper.setHeightWidthMargins(layout, 330, 260, 10, 0, 50, 50, Gravity.CENTER);
        ImageView colorIcon = view.findViewById(R.id.colorIcon);
        // Position indexes arr directly, so arr must not shrink without the list being told, or
        // this lookup runs past its end.
        colorIcon.setImageBitmap(arr.get(position).getBitmap());
        return view;
    }
}
