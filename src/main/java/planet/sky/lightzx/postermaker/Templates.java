/*
 * Lists poster templates as thumbnails and opens PosterMaker with the chosen template's folder
 * name. Thumbnails come from the templateTHUMB asset folder and names from the template folder.
 * Both are indexed by the same grid position, so the two folders must list matching entries in the
 * same order. A banner ad is loaded when the screen is created.
 */
package planet.sky.lightzx.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.AdRequest;
import unnamed.AssetHelper;
import unnamed.AssetLoader;
import unnamed.DesignDbHelper;
import unnamed.SharedState;
import unnamed.TemplateAdapter;

public class Templates extends AppCompatActivity {
    AssetLoader assetLoader;
    DesignDbHelper templateStore;
    ArrayList<String> templateNames;
    ArrayList<String> thumbNames;
    GridView templateGrid;
    AssetHelper assetHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_templates);
        ((AdView)findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        assetHelper = new AssetHelper(this);
        assetLoader = new AssetLoader(this);
        templateStore = new DesignDbHelper(this);
        templateGrid = findViewById(R.id.templateGrid);
        // Stickers are loaded from the first template folder's stickers directory as soon as this
        // screen opens.
        assetHelper.loadStickers("template/temp_1/stickers");
        templateNames = assetHelper.listAssets("template");
        // Listed once in onCreate, so assets added at runtime would not appear.
        thumbNames = assetHelper.listAssets("templateTHUMB");
        templateGrid.setOnItemClickListener(new TemplateClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is set on every resume, reusing the thumbnail list from onCreate.
        templateGrid.setAdapter(new TemplateAdapter(this, thumbNames));
    }

    public void onClickBack(View view) {
        finish();
    }

    class TemplateClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(Templates.this, PosterMaker.class);
            // The grid position picks from templateNames, not thumbNames. A thumbnail with no
            // template at the same index throws IndexOutOfBoundsException.
            intent.putExtra(SharedState.templateKey, templateNames.get(position));
            startActivity(intent);
        }
    }
}
