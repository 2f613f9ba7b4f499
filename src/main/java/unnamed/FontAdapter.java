/*
 * Lists font file names as selectable rows, each previewing its own font. getView inflates a fresh
 * row on every call and sizes it through BottomPanelHelper. It styles the preview through
 * AssetLoader and, on a tap, hands a Typeface loaded from the fonts asset folder to the
 * FontSelectListener given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

public class FontAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> fonts;
    AssetLoader styler;
   FontSelectListener listener;
    public FontAdapter(Context c, ArrayList<String> arr, FontSelectListener listener) {
        context = c;
        fonts = arr;
        styler = new AssetLoader(context);
        this.listener=listener;

    }

    @Override
    public int getCount() {
        return fonts.size();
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
        final View view = mInflater.inflate(R.layout.fonts_adapter, parent, false);
        LinearLayout fontLayout = view.findViewById(R.id.fontBg);
        // Set height and width
        BottomPanelHelper helper = new BottomPanelHelper(context);
        helper.setHeightWidth(fontLayout, 72, 358);
        // Layout initializatin
        TextView fontPreview = view.findViewById(R.id.font_st);
        // Builds the tap's Typeface on every getView call. Typeface.createFromAsset throws a
        // RuntimeException if the asset path does not exist, so each name must match a file under
        // fonts/.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts.get(position));
        styler.applyFont(fonts.get(position), fontPreview);
        fontLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener receives the Typeface captured for this row, not the file name.
                listener.onFontSelected(typeface);
            }
        });
        return view;
    }

}
