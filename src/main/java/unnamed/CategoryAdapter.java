package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.AddStickers;

/**
 * The sticker categories, one icon per file in assets/sticker_category/category_unselected; an
 * icon's name without its extension is its category, and a tap shows that category's stickers.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private final Context context;
    private final ArrayList<String> icons;

    public CategoryAdapter(Context context, ArrayList<String> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(context);
        int size = context.getResources().getDisplayMetrics().heightPixels * 120 / 1920;
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new CategoryHolder(icon);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final String icon = icons.get(position);
        Glide.with(context).load("file:///android_asset/sticker_category/category_unselected/" + icon).into(holder.icon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dot = icon.lastIndexOf('.');
                AddStickers.loadStickers(context, dot < 0 ? icon : icon.substring(0, dot));
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        CategoryHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
