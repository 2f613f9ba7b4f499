/*
 * Lets the user crop the chosen picture to one of five aspect ratios, then opens PosterMaker with
 * the result. onCreate loads the image at SharedState.imagePath into the crop view and reads it
 * again into SharedState.mainImage, from which populateRatios builds the ratio strip. Tapping an
 * entry in the strip sets the crop ratio and selectedRatio. Done copies that entry's size and the
 * cropped bitmap into SharedState. When an interstitial ad is loaded, Done shows it first, and
 * CropAdListener performs the same hand-off once it closes.
 */
package planet.sky.lightzx.postermaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AssetLoader;
import unnamed.InterstitialAd;
import unnamed.RecyclerItemClickListener;
import unnamed.ScaleItem;
import unnamed.ScaleTypeAdapter;
import unnamed.SharedState;
import unnamed.SpaceItemDecoration;

public class Crop extends AppCompatActivity {

    RecyclerView ratioRecycler;
    CropImageView cropImageView;
    LinearLayout scaleLayout;
    /**
     * Index into ratios and into the strip; 0 matches the 1:1 ratio set in onCreate.
     */
    int selectedRatio = 0;

    ArrayList<ScaleItem> ratios = new ArrayList<>();
    private InterstitialAd interstitialAd;
	/**
	 * onClickDone sets this to 0 before an ad is shown; onAdClosed continues to PosterMaker only
	 * when it is 0.
	 */
	int pendingAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);
		interstitialAd = new InterstitialAd(this);
		// Any exception while configuring the interstitial is swallowed and the screen carries on.
		if (MyConstActivity.adsEnabled) {
			try {
				interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
				interstitialAd.setAdListener(new CropAdListener());
				requestAd();
			} catch (Exception e) {
			}
		}

		// The banner loads whether or not adsEnabled is set.
		AdView adView = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

        scaleLayout = findViewById(R.id.scaleLayout);
        cropImageView = findViewById(R.id.cropImageView);
        ratioRecycler = findViewById(R.id.recycler_view);
        ratioRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ratioRecycler.setVisibility(View.GONE);
        ratioRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, ratioRecycler, new RatioTouchCallback()));
        ratioRecycler.addItemDecoration(new SpaceItemDecoration(this, R.dimen.item_offset));
        cropImageView.setImageUriAsync(Uri.parse("file://" + SharedState.imagePath));
        cropImageView.setAspectRatio(1, 1);
        // Reading the same file a second time gives populateRatios a bitmap to test. If it is
        // null, no ratios are built and the strip stays hidden.
        SharedState.mainImage = new AssetLoader(this).loadImage(Uri.parse("file://" + SharedState.imagePath));
        populateRatios();
    }

    private void populateRatios(){
        if (SharedState.mainImage != null) {
            ratios.removeAll(ratios);
            ratioRecycler.setVisibility(View.VISIBLE);
            scaleLayout.setVisibility(View.VISIBLE);
            // Entries are added in the same order as the positions RatioTouchCallback handles, so
            // index 3 here is the 810 x 1080 entry used when position 3 is tapped.
            ratios.add(new ScaleItem(SharedState.mainImage, 1280, 1280, "1:1"));
            ratios.add(new ScaleItem(SharedState.mainImage, 1080, 1920, "16:9"));
            ratios.add(new ScaleItem(SharedState.mainImage, 1920, 1080, "9:16"));
            ratios.add(new ScaleItem(SharedState.mainImage, 810, 1080, "4:3"));
            ratios.add(new ScaleItem(SharedState.mainImage, 1440, 1080, "3:4"));
            ratioRecycler.setAdapter(new ScaleTypeAdapter(this, ratios));
            // The shared reference is cleared once the five entries are built; each ScaleItem
            // received it in its constructor.
            SharedState.mainImage = null;
        }
    }

    class RatioTouchCallback implements RecyclerItemClickListener.OnItemClickListener{
        @Override
        public void onItemClick(View view, int position) {
            // Positions 0 to 4 mirror the entries in populateRatios. For example, position 1 sets
            // 16:9 and selectedRatio 1, so Done later takes 1080 by 1920. Any other position still
            // updates selectedRatio without changing the crop ratio.
            if (position == 0) {
                cropImageView.setAspectRatio(1, 1);
            } else if (position == 1){
                cropImageView.setAspectRatio(16 , 9);
            } else if (position == 2){
                cropImageView.setAspectRatio(9 , 16);
            } else if (position == 3){
                cropImageView.setAspectRatio(4 , 3);
            } else if (position == 4){
                cropImageView.setAspectRatio(3, 4);
            }
            selectedRatio = position;
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }

    public void onClickBack(View v){
        finish();
    }

    public void onClickDone(View v){
		// With no picture read there is nothing to crop, and Done stays on this screen.
		if (ratios.isEmpty()) {
			return;
		}
		pendingAction = 0;
		// a loaded ad is shown first; CropAdListener continues once it is closed
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else{
			// The chosen entry's width and height go into canvasWidth and canvasHeight for
			// PosterMaker.
			SharedState.canvasWidth = ratios.get(selectedRatio).getWidth();
			SharedState.canvasHeight = ratios.get(selectedRatio).getHeight();
			SharedState.background = cropImageView.getCroppedImage();
			finish();
			startActivity(new Intent(this, PosterMaker.class));
		}
        
    }
	
	private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest);
    }
	
	class CropAdListener extends AdListener {

        @Override
        public void onAdClosed() {
			if (pendingAction == 0) {
				SharedState.canvasWidth = ratios.get(selectedRatio).getWidth();
				SharedState.canvasHeight = ratios.get(selectedRatio).getHeight();
				SharedState.background = cropImageView.getCroppedImage();
				finish();
				startActivity(new Intent(Crop.this, PosterMaker.class));
			}
            // Requests the next interstitial after every close, so a later Done has a new ad to
            // show.
            requestAd();
        }
    }
}
