/*
 * Lets the user pick a poster background from the gallery, the camera or a plain colour, then a
 * canvas size for it. Gallery and camera results are resolved to a file path in
 * SharedState.imagePath, and the flow moves on to Crop while this screen closes. A colour comes
 * back through SharedState.mainImage, which SelectColor sets; onResume then shows a horizontal
 * list of canvas sizes built from that bitmap. Tapping a size writes width, height and bitmap into
 * SharedState and opens PosterMaker. The screen also loads a banner ad and one native ad, whose
 * image and title fill a small ad slot.
 */
package planet.sky.lightzx.postermaker;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import unnamed.AdRequest;
import unnamed.ImageUriResolver;
import unnamed.AssetLoader;
import unnamed.RecyclerItemClickListener;
import unnamed.ScaleItem;
import unnamed.ScaleTypeAdapter;
import unnamed.SharedState;
import unnamed.SpaceItemDecoration;

public class SelectCanvas extends AppCompatActivity {
    ImageView galleryButton;
    ImageView cameraButton;
    /**
     * Request codes let onActivityResult tell gallery results from camera results, so the two
     * values must differ.
     */
    int requestGalleryCode = 1;
    int requestCameraCode = 2;
    LinearLayout mainLayout;
    LinearLayout scaleLayout;
    ImageView colorButton;
    private RecyclerView canvasSizeList;
    /**
     * Backs the size adapter, and ItemClickHandler indexes it by position, so list order is
     * display order.
     */
    ArrayList<ScaleItem> canvasSizes = new ArrayList<ScaleItem>();

    private ImageView adImage = null;
    /**
     * Stays null until onReceiveAd picks an ad, so taps before then do nothing.
     */
    private NativeAdDetails nativeAd = null;
    private TextView adTitle = null;
    private AdEventListener adListener = new AdListenerImpl();
    private StartAppNativeAd startAppAd = new StartAppNativeAd(this);

    /**
     * Forwards a tap on the ad slot to the received ad.
     */
    public void freeAppClick(View view) {
        if (nativeAd != null)
            nativeAd.sendClick(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the Uri stored by onSaveInstanceState; on a first start the bundle is null
        // and outputUri stays null.
        if (savedInstanceState != null) {
            outputUri = savedInstanceState.getParcelable("outputUri");
        }

        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_select_template);

        adImage = findViewById(R.id.imgFreeApp);
        adTitle = findViewById(R.id.txtFreeApp);

        // Asks for a single native ad and has its bitmap downloaded, so onReceiveAd can show
        // getImageBitmap at once.
        startAppAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), adListener);

        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        canvasSizeList = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        canvasSizeList.setLayoutManager(layoutManager);
        // The size list and its layout stay hidden until loadCanvasSizes finds an image.
        canvasSizeList.setVisibility(View.GONE);

        SpaceItemDecoration decoration = new SpaceItemDecoration(this, R.dimen.item_offset);
        canvasSizeList.addItemDecoration(decoration);

        galleryButton = findViewById(R.id.fromGallery);
        cameraButton = findViewById(R.id.fromCamera);
        colorButton = findViewById(R.id.fromColor);
        mainLayout = findViewById(R.id.mainLayoutFrom);
        scaleLayout = findViewById(R.id.scaleLayout);
        scaleLayout.setVisibility(View.GONE);

        // Taps on list rows are turned into positions and handed to ItemClickHandler.
        canvasSizeList.addOnItemTouchListener(new RecyclerItemClickListener(this, canvasSizeList, new ItemClickHandler()));
    }

    public void onClickGalerry(View view) {
        // Passes requestGalleryCode, the code onActivityResult checks for gallery results.
        new AssetLoader(this).openGallery(requestGalleryCode);
    }

    public void onClickCamera(View view) {
        openCamera();
    }

    /**
     * MediaStore entry the camera writes its photo into. It is read again in onActivityResult.
     */
    Uri outputUri;

    @SuppressLint("WrongConstant")
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed nothing happens: no entry is inserted and no activity is
        // started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Creates an empty JPEG row first, so the camera app gets a content Uri to write into.
            outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            // The camera app needs these grants to write the photo into this app's Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, requestCameraCode);
        }
    }

    /**
     * Keeps the camera's output Uri, so a photo taken while this screen was recreated still arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("outputUri", outputUri);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and after returning from SelectColor, which is when a new mainImage
        // may be waiting.
        loadCanvasSizes();
    }

    @SuppressLint("WrongConstant")
    private void loadCanvasSizes() {
        if (SharedState.mainImage != null) {
            // Empties the list, so each new image replaces the sizes instead of appending five
            // more.
            canvasSizes.removeAll(canvasSizes);
            canvasSizeList.setVisibility(View.VISIBLE);
            scaleLayout.setVisibility(View.VISIBLE);
            // Every entry shares the same bitmap and differs only in target size and label. For
            // example, tapping "16:9" sets a canvas 1080 wide and 1920 high.
            canvasSizes.add(new ScaleItem(SharedState.mainImage, 1280, 1280, "1:1"));
            canvasSizes.add(new ScaleItem(SharedState.mainImage, 1080, 1920, "16:9"));
            canvasSizes.add(new ScaleItem(SharedState.mainImage, 1920, 1080, "9:16"));
            canvasSizes.add(new ScaleItem(SharedState.mainImage, 810, 1080, "4:3"));
            canvasSizes.add(new ScaleItem(SharedState.mainImage, 1440, 1080, "3:4"));
            canvasSizeList.setAdapter(new ScaleTypeAdapter(this, canvasSizes));
            // Consumes the image, so later resumes keep the current list and only a new image
            // rebuilds it.
            SharedState.mainImage = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the screen stays as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestGalleryCode) {
                // The gallery returns a content Uri in data, which is resolved to a path for Crop.
                SharedState.imagePath = new ImageUriResolver(this).resolve(data.getData());
                // Finishing first removes this screen from the back stack, so leaving Crop does
                // not return here.
                finish();
                startActivity(new Intent(this, Crop.class));
            }
            if (requestCode == requestCameraCode) {
                // Uses the Uri chosen in openCamera rather than data, since the photo was written
                // there.
                SharedState.imagePath = new ImageUriResolver(this).resolve(outputUri);
                finish();
                startActivity(new Intent(this, Crop.class));
            }
        }
    }

    public void onClickColor(View view) {
        // SelectColor stores its bitmap in SharedState.mainImage and finishes, and this screen's
        // onResume then shows the sizes.
        Intent intent = new Intent(this, SelectColor.class);
        startActivity(intent);
    }

    public void onClickBack(View view) {
        finish();
    }

    class ItemClickHandler implements RecyclerItemClickListener.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // PosterMaker reads the canvas size and background from SharedState. This screen is
            // not finished, so back returns to it.
            SharedState.canvasWidth = canvasSizes.get(position).getWidth();
            SharedState.canvasHeight = canvasSizes.get(position).getHeight();
            SharedState.background = canvasSizes.get(position).getBitmap();
            Intent intent = new Intent(SelectCanvas.this, PosterMaker.class);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    }

    class AdListenerImpl implements AdEventListener {
        @Override
        public void onReceiveAd(Ad ad) {
            // Only the first ad is used. An empty result leaves nativeAd at its previous value.
            ArrayList<NativeAdDetails> ads = startAppAd.getNativeAds();
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }

            if (null != nativeAd) {
                // The impression is reported before the views are filled, once per received ad.
                nativeAd.sendImpression(SelectCanvas.this);

                if (null != adImage && null != adTitle) {
                    // Enables the slot views, which become clickable only now that there is an ad
                    // to forward taps to.
                    adImage.setEnabled(true);
                    adTitle.setEnabled(true);

                    adImage.setImageBitmap(nativeAd.getImageBitmap());
                    adTitle.setText(nativeAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (null != adTitle) {
                // On failure only the title shows a message, and the image slot is left unchanged.
                adTitle.setText("Error while loading Native Ad");
            }
        }
    }
}
