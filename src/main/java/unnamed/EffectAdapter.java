package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A thumbnail per effect image of one assets folder; applyEffect lays the chosen one over the
 * poster.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    private final Context context;
    private final ArrayList<String> effects;
    private final String folder;

    public EffectAdapter(Context context, ArrayList<String> effects, String folder) {
        this.context = context;
        this.effects = effects;
        this.folder = folder;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(context);
        int size = context.getResources().getDisplayMetrics().heightPixels * 140 / 1920;
        thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new EffectHolder(thumb);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        Glide.with(context).load("file:///android_asset/" + folder + "/" + effects.get(position)).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    /**
     * Shows the effect at position in target; an unreadable asset leaves target as it was.
     */
    public void applyEffect(ImageView target, int position) {
        try (InputStream in = context.getAssets().open(folder + "/" + effects.get(position))) {
            target.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // Nothing to lay over the poster.
        }
    }

    static class EffectHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        EffectHolder(ImageView thumb) {
            super(thumb);
            this.thumb = thumb;
        }
    }
}
