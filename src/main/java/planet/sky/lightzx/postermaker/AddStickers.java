/*
 * Lets the user browse stickers: a horizontal strip of categories above a grid of sticker images
 * read from app assets. onCreate lists the birthday stickers and the category images, then
 * bindViews hands both lists to their adapters. The grid, its name list and the asset loader are
 * static so that the static loadStickers can switch the grid to another category. That call relies
 * on onCreate having set them first.
 */
package planet.sky.lightzx.postermaker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AssetLoader;
import unnamed.BottomPanelHelper;
import unnamed.CategoryAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.StickerAdapter;

public class AddStickers extends AppCompatActivity {

    private ImageView backIcon;
    /**
     * Static so loadStickers can reach the grid without an instance; each onCreate overwrites it
     * with the grid of the newest screen.
     */
    static GridView stickerGrid;
    LinearLayout bottomPanel;
    static ArrayList<String> stickerNames = new ArrayList<>();

    private RecyclerView categoryRecycler;
    ArrayList<String> categories = new ArrayList<>();
    static AssetLoader assetLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stickers);
        assetLoader = new AssetLoader(this);
        stickerNames = assetLoader.listAssets("stickers/birthday");
        categories = assetLoader.listAssets("sticker_category/category_unselected");
        bindViews();
    }

    private void bindViews(){
        backIcon = findViewById(R.id.backIcon);
        stickerGrid = findViewById(R.id.stickerGrid);
        bottomPanel = findViewById(R.id.bottomPanel);
        categoryRecycler = findViewById(R.id.recycler_view_1);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.addItemDecoration(new SpaceItemDecoration(this, R.dimen.item_offset_));
        categoryRecycler.setAdapter(new CategoryAdapter(this, categories));
        stickerGrid.setAdapter(new StickerAdapter(this, stickerNames, "birthday"));
        new BottomPanelHelper(this).setHeightWidth(bottomPanel, 150, 1080);
    }

    /**
     * Empties the current name list and lists the folder stickers/<category>, for example
     * stickers/birthday as at start. It then gives the grid a new adapter built with that
     * category.
     */
    public static void loadStickers(Context c, String category){
        stickerNames.removeAll(stickerNames);
        stickerNames = assetLoader.listAssets("stickers/" + category);
        stickerGrid.setAdapter(new StickerAdapter(c, stickerNames, category));
    }

    public void onClickBack(View v){
        finish();
    }
}
