/*
 * Shows ScaleItem entries in a RecyclerView, one cell per item with a preview image and a label.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to createHolder and
 * bindHolder. Binding sizes the cell and image through BottomPanelHelper and sets the image to the
 * item's bitmap stretched to the item's own width and height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

public class ScaleTypeAdapter extends RecyclerView.Adapter{
    ArrayList<ScaleItem> arr;

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        this.bindHolder((ScaleViewHolder)holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return this.createHolder(parent, viewType);
    }

    private Context context;

    public ScaleTypeAdapter(Context c, ArrayList<ScaleItem> arr) {
        this.arr = arr;
        context=c;
        setHasStableIds(true);
    }

    public ScaleTypeAdapter.ScaleViewHolder createHolder(ViewGroup parent, int viewType){
        return new ScaleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.scaletye_adapter, parent, false));
    }

    public void bindHolder(ScaleTypeAdapter.ScaleViewHolder holder, final int position){
        BottomPanelHelper helper = new BottomPanelHelper(context);
        helper.setHeightWidthGravity(holder.layout, 330, 330, Gravity.CENTER);
        // A new scaled bitmap is made from the item's full bitmap on each bind, so rebinding the
        // same position repeats the work.
        holder.image.setImageBitmap(scaleBitmap(arr.get(position).getBitmap(), arr.get(position).getWidth(),arr.get(position).getHeight()));
        helper.setHeightWidthMargins(holder.image, 220, 220, 0, 0, 0, 0, Gravity.CENTER);
        holder.label.setText(arr.get(position).getLabel());
        // The listener does nothing, but setting it makes the cell clickable so it takes taps.
        holder.layout.setOnClickListener(new NoOpClickListener());
    }

    /**
     * Scales each axis separately, so aspect ratio is not kept. For example, a 100 by 50 bitmap
     * asked for 200 by 200 gets factors 2.0 and 4.0 and comes out 200 by 200. The float casts stop
     * integer division from truncating the factors, and filter false samples nearest pixels
     * without smoothing.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    public long getItemId(int position){
        return position;
    }

    /**
     * Each position is its own view type, so the RecyclerView never reuses a cell from one
     * position at another.
     */
    public int getItemViewType(int position){
        return position;
    }

    public int getItemCount(){
        return arr.size();
    }

    class NoOpClickListener implements View.OnClickListener {

        public void onClick(View v) {
        }
    }

    public class ScaleViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout;
        ImageView image;
        TextView label;

        public ScaleViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.colorPicker);
            this.image = view.findViewById(R.id.colorIcon);
            this.label = view.findViewById(R.id.scaleType);
        }
    }
}
