/*
 * An Android poster editor. It shows a background image, stacks sticker and text views in
 * stickerLayout, and can draw a chosen effect into an overlay image. Input arrives from template
 * extras in onCreate, from onActivityResult, and from static SharedState fields that onResume
 * reads and then clears: stickerImage, designId and pendingText. The text tools, stickers and save
 * code share selectedSticker, selectedText, stickerViews and bitmaps. Saving goes from
 * onClickDone, optionally through an interstitial, to a SaveDialog and then SaveAsImageAsync,
 * which writes stickerLayout to a PNG.
 */
package planet.sky.lightzx.postermaker;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import planet.sky.lightzx.postermaker.textFregment.FragmentTextAdjust;
import planet.sky.lightzx.postermaker.textFregment.FragmentTextColor;
import planet.sky.lightzx.postermaker.textFregment.FragmentTextFont;
import planet.sky.lightzx.postermaker.textFregment.FragmentTextShadow;

import unnamed.AdListener;
import unnamed.AdjustListener;
import unnamed.AdRequest;
import unnamed.AssetHelper;
import unnamed.AssetLoader;
import unnamed.BottomPanelHelper;
import unnamed.ColorListener;
import unnamed.DesignDbHelper;
import unnamed.DesignItem;
import unnamed.DesignParams;
import unnamed.EffectAdapter;
import unnamed.FontSelectListener;
import unnamed.InterstitialAd;
import unnamed.RecyclerItemClickListener;
import unnamed.SaveCallback;
import unnamed.SaveDialog;
import unnamed.ShadowListener;
import unnamed.SharedState;
import unnamed.SpaceItemDecoration;
import unnamed.StickerView;
import unnamed.TextOperationListener;
import unnamed.TextStickerView;

public class PosterMaker extends AppCompatActivity implements TextOperationListener {

    /**
     * Static, so one value is shared by every instance of the activity.
     */
    public static Uri imageUri;
    ImageView shadowIcon;
    ImageView stickerIcon;
    ImageView textIcon;
    RelativeLayout imageLayout;
    /**
     * Written by addTextView with the newest text view's own layout params.
     */
    FrameLayout.LayoutParams textParams;
    RelativeLayout progressLayout;
    SaveCallback saveCallback;
    ImageView selectedImage;
    RelativeLayout stickerLayout;
    /**
     * Starting x of the last sticker made by restoreSticker. It is an int, so the quarter-width
     * arithmetic there truncates.
     */
    int oldX;
    /**
     * Set by restoreSticker from the new view's rotation and passed on as its y position.
     */
    float oldY;
    ImageView textureIcon;
    /**
     * Set by addTextView from the new text view's width at creation time.
     */
    int textWidth;
    ImageView watercolorIcon;
    /**
     * InterstitialAdListener opens the save dialog after an ad closes only while this is 0.
     * onClickDone sets it to 0 before showing the ad.
     */
    int saveState;
    /**
     * The sticker last made current by setSelectedSticker, selectSticker or a sticker's onSelected
     * callback. Other stickers are taken out of edit mode when it changes.
     */
    private StickerView selectedSticker;
    /**
     * The text view that the font, color, shadow and move tools act on. When it is null those
     * tools do nothing.
     */
    private TextStickerView selectedText;
    private InterstitialAd interstitialAd;
    LinearLayout addTextPanel;
    ImageView adjustIcon;
    ImageView backIcon;
    RelativeLayout bottomPanel;
    ImageView closeEffectIcon;
    RelativeLayout containerLayout;
    DesignDbHelper designDb;
    BottomPanelHelper layoutHelper;
    ImageView doneIcon;
    EffectAdapter effectAdapter;
    ImageView effectImage;
    LinearLayout effectPanel;
    RecyclerView effectRecycler;
    ImageView fontIcon;
    ImageView gradientIcon;
    int textHeight;
    AssetLoader assetLoader;
    ImageView bgIcon;
    ImageView colorIcon;
    ImageView effectIcon;
    ImageView imageIcon;
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Read from template params and passed to ScriptIntrinsicBlur.setRadius, which accepts only
     * values above 0 and up to 25.
     */
    float blurRadius = 0;
    ArrayList<TextStickerView> textViews = new ArrayList<>();
    /**
     * onActivityResult tells results apart by these two codes, so they must stay different.
     */
    int cameraRequestCode = 44;
    int galleryRequestCode = 55;
    /**
     * Sticker views in layer order. onReordered moves a view to the end of the list and onDelete
     * removes it.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Holds one entry per sticker or text view added, with null for text.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Sets up a full-screen editor. The window is configured first, then the content view, then
     * views and listeners, and the ads last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_poster_maker);
        // initViews looks up views by id, so it must run after setContentView.
        initViews();
        // The interstitial is created even when ads are off, because onClickDone calls isLoaded()
        // on it every time.
        interstitialAd = new InterstitialAd(PosterMaker.this);
        // The interstitial is configured and loaded only when MyConstActivity.adsEnabled is true.
        if (MyConstActivity.adsEnabled) {
            // Any exception from ad setup is caught, so a failure here does not stop the editor
            // from opening.
            try {
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                interstitialAd.setAdListener(new InterstitialAdListener());
                loadAd();
            } catch (Exception e) {

            }
        }
        // The banner is requested whether or not MyConstActivity.adsEnabled is set.
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests a new interstitial. It is called at startup and again from onAdClosed, so that an
     * ad can be ready for the next Done press.
     */
    private void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * Wires the editor: helpers, view lookups, icon sizes, effect and toolbar listeners, then the
     * text controls, and last the template given in the intent.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        designDb = new DesignDbHelper(this);
        assetLoader = new AssetLoader(this);
        layoutHelper = new BottomPanelHelper(this);
        selectedImage = findViewById(R.id.selectedImage);
        bottomPanel = findViewById(R.id.bottomPanel);
        imageLayout = findViewById(R.id.imageLayout);
        backIcon = findViewById(R.id.backIcon);
        textIcon = findViewById(R.id.iconText);
        stickerIcon = findViewById(R.id.iconSticker);
        effectIcon = findViewById(R.id.iconEffect);
        imageIcon = findViewById(R.id.iconImage);
        bgIcon = findViewById(R.id.iconBg);
        doneIcon = findViewById(R.id.doneIcon);
        progressLayout = findViewById(R.id.progrssLayout);
        progressLayout.setVisibility(View.GONE);
        containerLayout = findViewById(R.id.containerLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        gradientIcon = findViewById(R.id.grediantIcon);
        textureIcon = findViewById(R.id.textureIcon);
        watercolorIcon = findViewById(R.id.watercolorIcon);
        closeEffectIcon = findViewById(R.id.closeEffectIcon);
        effectImage = findViewById(R.id.effectImage);
        effectPanel = findViewById(R.id.effectPanel);
        effectPanel.setVisibility(View.GONE);
        // The three effect-category icons share one size and differ only in their side margins.
        layoutHelper.setHeightWidthMargins(gradientIcon, 100, 140, 0, 0, 0, 100, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(textureIcon, 100, 140, 0, 0, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(watercolorIcon, 100, 140, 0, 0, 100, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(closeEffectIcon, 60, 60, 0, 0, 10, 10, Gravity.CENTER);

        gradientIcon.setOnClickListener(new GradientClickListener());

        textureIcon.setOnClickListener(new TextureClickListener());

        watercolorIcon.setOnClickListener(new WaterColorClickListener());

        closeEffectIcon.setOnClickListener(new CloseEffectClickListener());
        effectRecycler = findViewById(R.id.effectRecycler);
        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecycler.addItemDecoration(new SpaceItemDecoration(this, R.dimen.effect_offset));
        // The gradient folder is the starting effect list and matches GradientClickListener.
        effectAdapter = new EffectAdapter(this, assetLoader.listAssets("effects/gradiant"), "effects/gradiant");
        effectRecycler.setAdapter(effectAdapter);
        // Taps on an effect item go to EffectItemTouchListener, which draws that effect into
        // effectImage.
        effectRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, effectRecycler, new EffectItemTouchListener()));
        // A tap on the canvas outside any sticker clears the current selection.
        stickerLayout.setOnClickListener(new DeselectClickListener());

        textIcon.setOnClickListener(new AddTextClickListener());

        stickerIcon.setOnClickListener(new AddStickerClickListener());

        effectIcon.setOnClickListener(new EffectClickListener());
        imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked image comes back through onActivityResult under galleryRequestCode.
                PosterMaker.this.assetLoader.openGallery(PosterMaker.this.galleryRequestCode);
            }
        });
        bgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This clears the highlight on every bottom icon before bgIcon is highlighted, so
                // only one shows as active.
                PosterMaker.this.resetBottomIcons();
                PosterMaker.this.bgIcon.setImageResource(R.drawable.bg_h);
                SharedState.edited = true;
                // When the activity resumes without a designId, onResume redraws the background
                // from SharedState.background.
                PosterMaker.this.startActivity(new Intent(PosterMaker.this, SelectBg.class));
            }
        });
        layoutHelper.setHeightWidthMargins(textIcon, 159, 184, 10, 0, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(bgIcon, 159, 184, 10, 0, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(effectIcon, 159, 184, 10, 0, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(imageIcon, 159, 184, 10, 0, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(stickerIcon, 159, 184, 10, 0, 0, 0, Gravity.CENTER);
        // Must come before the template code below, because addTextFromState shows addTextPanel,
        // which this method looks up.
        initTextControls();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String templateName = extras.getString(SharedState.templateKey);
            // A null thumbnail makes the delayed task below capture and store one for this
            // template.
            final Bitmap thumbnail = designDb.loadTemplateThumb(templateName);
            // Each template is read from assets at template/<name>/<name>.txt, with its stickers
            // in the stickers folder beside it.
            ArrayList<DesignParams> params = new AssetHelper(this).loadParams("template/" + templateName + "/" + templateName + ".txt");
            Bitmap sticker;
            for (int index = 0; index < params.size(); index++) {
                // A sticker is placed only when both getX() and getY() are non-zero. The sticker list is
                // indexed by the same position as the params list, so the two lists must stay the
                // same length and order.
                if (!(params.get(index).getX() == 0.0f || params.get(index).getY() == 0.0f)) {
                    // The full sticker list is loaded again for each row, and the entry at this
                    // row's index is used, so sticker asset i belongs to param row i.
                    sticker = new AssetHelper(this).loadStickers("template/" + templateName + "/stickers").get(index);
                    addStickerView(sticker, params.get(index).getRotation(), params.get(index).getX(), params.get(index).getY(), params.get(index).getWidth(), params.get(index).getHeight(), params.get(index).getScale());
                }
                // The literal word "null" in a row's text marks a row that has no text.
                if (!params.get(index).getText().equals("null")) {
                    addTextFromState(params.get(index).getText(), params.get(index).getTextSize(), params.get(index).getTextStyle(), params.get(index).getTextColor(), params.get(index).getTextHeight(), params.get(index).getTextWidth(), params.get(index).getMarginTop(), params.get(index).getMarginBottom(), params.get(index).getMarginLeft(), params.get(index).getMarginRight(), params.get(index).getTextRotation());
                }
                System.out.println("POOL : " + params.get(index).getX());
                // These three values are overwritten on every row, so the last row decides them.
                // With three rows where the last is 1080 by 1920, the canvas becomes 1080 by 1920.
                SharedState.canvasHeight = params.get(index).getHeight();
                SharedState.canvasWidth = params.get(index).getWidth();
                blurRadius = params.get(index).getOpacity();
            }
            // The background uses blurRadius from the last row. blurBitmap returns null when the
            // asset could not be decoded.
            SharedState.background = blurBitmap(loadAssetBitmap("template/" + templateName + "/" + templateName + ".png"));
            // The one-second delay gives stickerLayout time to be laid out. captureView needs a
            // non-zero width and height, because Bitmap.createBitmap rejects zero sizes.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (thumbnail == null) {
                        // Leaves edit mode so the sticker's frame and handles are not in the
                        // stored thumbnail.
                        if (selectedSticker != null) {
                            selectedSticker.setInEdit(false);
                        }
                        designDb.saveTemplate(templateName, captureView(stickerLayout));
                    }
                }
            }, 1000);
        }

        // Runs after any template has set the canvas size, so the background and the effect
        // overlay both take that size.
        layoutHelper.setHeightWidthMargins(selectedImage, SharedState.canvasHeight, SharedState.canvasWidth, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL);
        layoutHelper.setHeightWidthMargins(effectImage, SharedState.canvasHeight, SharedState.canvasWidth, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * Adds the adjust fragment to R.id.replaceThis as the first text tool and wires the four tool
     * icons. Each icon swaps in its own fragment through showFragment.
     */
    void initTextControls() {
        adjustIcon = findViewById(R.id.adjustIcon);
        fontIcon = findViewById(R.id.fontIcon);
        colorIcon = findViewById(R.id.iconColor);
        shadowIcon = findViewById(R.id.iconShadow);
        addTextPanel = findViewById(R.id.addTextPanel);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.replaceThis, new FragmentTextAdjust(new AdjustListener() {
            @Override
            public void onMoveLeft() {
                // adjustTextMargins subtracts leftDelta, so this moves the text 10 px left. A left
                // margin of 50 becomes 40.
                adjustTextMargins(0, 0, 10, 0);
            }

            @Override
            public void onMoveRight() {
                // Adds 10 to the left margin, moving the text 10 px right.
                moveTextHorizontally(10);
            }

            @Override
            public void onMoveUp() {
                // adjustTextMargins subtracts topDelta, so a top margin of 30 becomes 20 and the
                // text moves up.
                adjustTextMargins(10, 0, 0, 0);
            }

            @Override
            public void onMoveDown() {
                // Adds 10 to the top margin, moving the text down.
                moveTextVertically(10);
            }

            @Override
            public void onAddText() {
                // SharedState.currentText holds the words of the text last reported by
                // onTextSelected.
                PosterMaker.this.addTextView(SharedState.currentText);
            }

            @Override
            public void onEditText() {
                Intent intent = new Intent(PosterMaker.this, AddText.class);
                intent.putExtra(SharedState.editTextKey, SharedState.currentText);
                PosterMaker.this.startActivity(intent);
                // The selected text view is removed at once. The edit screen receives its words
                // through SharedState.currentText, set when it was selected.
                if (PosterMaker.this.selectedText != null) {
                    PosterMaker.this.stickerLayout.removeView(PosterMaker.this.selectedText);
                    PosterMaker.this.selectedText = null;
                }
            }
        }));
        transaction.commit();
        layoutHelper.setHeightWidthMargins(adjustIcon, 64, 200, 10, 10, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(fontIcon, 64, 200, 10, 10, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(colorIcon, 64, 200, 10, 10, 0, 0, Gravity.CENTER);
        layoutHelper.setHeightWidthMargins(shadowIcon, 64, 200, 10, 10, 0, 0, Gravity.CENTER);
        adjustIcon.setOnClickListener(new View.OnClickListener() {
            // Gives the same moves and actions as the listener passed to the first adjust
            // fragment, so the panel behaves the same after the icon is tapped again.
            class AdjustCallback implements AdjustListener {
                @Override
                public void onMoveLeft() {
                    adjustTextMargins(0, 0, 10, 0);
                }

                @Override
                public void onMoveRight() {
                    moveTextHorizontally(10);
                }

                @Override
                public void onMoveUp() {
                    adjustTextMargins(10, 0, 0, 0);
                }

                @Override
                public void onMoveDown() {
                    moveTextVertically(10);
                }

                @Override
                public void onAddText() {
                    addTextView(SharedState.currentText);
                }

                @Override
                public void onEditText() {
                    Intent intent = new Intent(PosterMaker.this, AddText.class);
                    intent.putExtra(SharedState.editTextKey, SharedState.currentText);
                    startActivity(intent);
                    if (selectedText != null) {
                        stickerLayout.removeView(selectedText);
                        selectedText = null;
                    }
                }
            }

            @Override
            public void onClick(View view) {
                // All four tool icons are reset before one is highlighted, so only the current
                // tool shows as active.
                resetToolbarIcons();
                PosterMaker.this.adjustIcon.setImageResource(R.drawable.adjust_h);
                PosterMaker.this.showFragment(new FragmentTextAdjust(new AdjustCallback()));
            }
        });

        fontIcon.setOnClickListener(new View.OnClickListener() {
            class FontCallback implements FontSelectListener {
                @Override
                public void onFontSelected(Typeface typeface) {
                    // Font, color and shadow choices apply only to selectedText and are dropped
                    // when nothing is selected.
                    if (selectedText != null) {
                        selectedText.setTypeface(typeface);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                resetToolbarIcons();
                PosterMaker.this.fontIcon.setImageResource(R.drawable.font_h);
                PosterMaker.this.showFragment(new FragmentTextFont(new FontCallback()));
            }
        });

        colorIcon.setOnClickListener(new View.OnClickListener() {
            class TextColorCallback implements ColorListener {
                @Override
                public void onColorSelected(int textColor) {
                    if (selectedText != null) {
                        selectedText.setTextColor(textColor);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                resetToolbarIcons();
                PosterMaker.this.colorIcon.setImageResource(R.drawable.color_h);
                PosterMaker.this.showFragment(new FragmentTextColor(new TextColorCallback()));
            }
        });

        shadowIcon.setOnClickListener(new View.OnClickListener() {
            class ShadowColorCallback implements ShadowListener {
                @Override
                public void onShadowColorChanged(int color) {
                    if (selectedText != null) {
                        selectedText.setShadowColor(color);
                    }
                }
            }

            @Override
            public void onClick(View view) {
                resetToolbarIcons();
                PosterMaker.this.shadowIcon.setImageResource(R.drawable.shadow_h);
                PosterMaker.this.showFragment(new FragmentTextShadow(new ShadowColorCallback()));
            }
        });
    }

    /**
     * Builds new params with the old width and height and shifted margins, then reapplies the
     * view's current rotation. Top and left deltas are subtracted and bottom and right deltas are
     * added. adjustTextMargins(10, 0, 0, 0) turns a top margin of 30 into 20.
     */
    void adjustTextMargins(int topDelta, int bottomDelta, int leftDelta, int rightDelta) {
        if (selectedText != null) {
            FrameLayout.LayoutParams textParams = selectedText.getTextParams();
            int height = textParams.height;
            int left = textParams.leftMargin - leftDelta;
            int right = textParams.rightMargin + rightDelta;
            int top = textParams.topMargin - topDelta;
            int bottom = textParams.bottomMargin + bottomDelta;
            int width = textParams.width;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.setMargins(left, top, right, bottom);
            selectedText.applyTextParams(params, selectedText.getTextRotation());
        }
    }

    /**
     * Shifts only the left margin by delta and keeps the size and other margins. With delta 10, a
     * left margin of 40 becomes 50.
     */
    void moveTextHorizontally(int delta) {
        if (selectedText != null) {
            FrameLayout.LayoutParams textParams = selectedText.getTextParams();
            int height = textParams.height;
            int width = textParams.width;
            int left = textParams.leftMargin + delta;
            int right = textParams.rightMargin;
            int top = textParams.topMargin;
            int bottom = textParams.bottomMargin;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.setMargins(left, top, right, bottom);
            selectedText.applyTextParams(params, selectedText.getTextRotation());
        }
    }

    /**
     * Shifts only the top margin by delta. With delta 10, a top margin of 20 becomes 30.
     */
    void moveTextVertically(int delta) {
        if (selectedText != null) {
            FrameLayout.LayoutParams textParams = selectedText.getTextParams();
            int height = textParams.height;
            int width = textParams.width;
            int left = textParams.leftMargin;
            int right = textParams.rightMargin;
            int top = textParams.topMargin + delta;
            int bottom = textParams.bottomMargin;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.setMargins(left, top, right, bottom);
            selectedText.applyTextParams(params, selectedText.getTextRotation());
        }
    }

    /**
     * replace keeps a single tool fragment in the container. Nothing is added to the back stack,
     * so Back does not return to the previous tool.
     */
    void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.replaceThis, fragment);
        transaction.commit();
    }

    void resetToolbarIcons() {
        adjustIcon.setImageResource(R.drawable.adjust);
        fontIcon.setImageResource(R.drawable.font);
        colorIcon.setImageResource(R.drawable.color);
        shadowIcon.setImageResource(R.drawable.shadow);
    }

    /**
     * Adds a new text view at the top of stickerLayout and shows the text panel. The view does not
     * become selectedText until it reports itself through onTextSelected.
     */
    @SuppressLint("WrongConstant")
    void addTextView(String text) {
        addTextPanel.setVisibility(View.VISIBLE);
        TextStickerView textView = new TextStickerView(this, text);
        // The control icons are sized by dpToPx(24), so they keep the same physical size across
        // screen densities.
        textView.setControls(R.mipmap.expand, R.mipmap.close, R.mipmap.layer, R.drawable.border_textview, dpToPx(24));
        textParams = textView.getTextParams();
        textHeight = textView.getHeight();
        textWidth = textView.getWidth();
        // The container scales the canvas size against a 1080 by 1920 reference, multiplying
        // before the integer division. On a 720 px wide screen with canvasWidth 1080, the width is
        // 720 * 1080 / 1080 = 720.
        stickerLayout.addView(textView, new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * SharedState.canvasWidth / 1080, getResources().getDisplayMetrics().heightPixels * SharedState.canvasHeight / 1920));
        bitmaps.add(null);
    }

    /**
     * Multiplies by the display density and rounds. At density 2.0, 24 dp gives 48 px. At 1.5 it
     * gives 36 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a blurred ARGB_8888 copy and leaves the input bitmap unchanged. A null input gives
     * null.
     */
    public Bitmap blurBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The copy is mutable, so the output allocation can be written back into it.
        Bitmap blurred = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript renderScript = RenderScript.create(this);
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createFromBitmap(renderScript, blurred);
        // On API 17 and lower the unblurred copy is returned.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return blurred;
        }
        // U8_4 matches the four 8-bit channels of ARGB_8888.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(this.blurRadius);
        blur.setInput(input);
        blur.forEach(output);
        // Copies the blur result from the allocation back into the bitmap that is returned.
        output.copyTo(blurred);
        // Destroying the context releases the allocations and the script made in it.
        renderScript.destroy();
        return blurred;
    }

    /**
     * try-with-resources closes the asset stream on every path. A missing asset gives null, and so
     * does data that BitmapFactory cannot decode.
     */
    public Bitmap loadAssetBitmap(String path) {
        try (InputStream in = getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Puts a template sticker on the canvas at its saved position, rotation, scale and size, and
     * records its bitmap in bitmaps.
     */
    private void addStickerView(Bitmap sticker, float rotation, float x, float y, int width, int height, float scale) {
        final Bitmap stickerBitmap = Bitmap.createBitmap(sticker);
        bitmaps.add(stickerBitmap);
        final StickerView stickerView = new StickerView(this);
        stickerView.setStickerBitmap(stickerBitmap, x, y, rotation, scale);
        // onDelete removes the view from both stickerViews and stickerLayout.
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                stickerViews.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @Override
            public void onSelected(StickerView view) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                selectedSticker.setInEdit(true);
            }

            // Moves the view to the end of stickerViews unless it is already last. [A, B, C] with
            // B reordered becomes [A, C, B].
            @Override
            public void onReordered(StickerView view) {
                int index = stickerViews.indexOf(view);
                if (index != stickerViews.size() - 1) {
                    StickerView moved = (StickerView) stickerViews.remove(index);
                    stickerViews.add(stickerViews.size(), moved);
                }
            }
        });
        // The container is the template's width and height scaled against the 1080 by 1920
        // reference. A 540-wide sticker on a 720 px screen gets 720 * 540 / 1080 = 360 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * width / 1080, getResources().getDisplayMetrics().heightPixels * height / 1920);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        stickerLayout.addView(stickerView, params);
        stickerView.applyTransform(scale, x, y, rotation);
        // nextInt(100) gives an id from 0 to 99, so ids may repeat between stickers.
        stickerView.setId(new Random().nextInt(100));
        stickerViews.add(stickerView);
        // selectSticker records the view as selectedSticker but leaves it out of edit mode, so
        // template stickers appear without their frame.
        selectSticker(stickerView);
    }

    /**
     * Only stores the chosen image. onResume, which runs after this callback, turns it into a
     * sticker view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is read from the static imageUri rather than from data, so imageUri
        // must be set before the camera is launched.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.galleryRequestCode) {
                SharedState.stickerImage = this.assetLoader.loadImage(data.getData());
            }
            if (requestCode == this.cameraRequestCode) {
                SharedState.stickerImage = assetLoader.loadImage(imageUri);
            }
        }
    }

    /**
     * Hides the effect panel and clears every bottom highlight, so choosing any bottom tool closes
     * the effects.
     */
    @SuppressLint("WrongConstant")
    void resetBottomIcons() {
        effectPanel.setVisibility(View.GONE);
        effectIcon.setImageResource(R.drawable.effect);
        stickerIcon.setImageResource(R.drawable.stciker);
        textIcon.setImageResource(R.drawable.text);
        imageIcon.setImageResource(R.drawable.image);
        bgIcon.setImageResource(R.drawable.bg);
    }

    void resetEffectIcons() {
        gradientIcon.setImageResource(R.drawable.gradient);
        textureIcon.setImageResource(R.drawable.texture);
        watercolorIcon.setImageResource(R.drawable.water_color);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        // The overlay is resized on every resume, because the shared canvas size may have changed
        // while another screen was open.
        layoutHelper.setHeightWidthMargins(effectImage, SharedState.canvasHeight, SharedState.canvasWidth, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL);
        super.onResume();
        // An image left by another screen or by onActivityResult becomes a sticker once. The field
        // is then cleared so a later resume does not add it again.
        if (SharedState.stickerImage != null) {
            restoreSticker(SharedState.stickerImage);
            SharedState.stickerImage = null;
        }
        // A non-null designId means a saved design is being reopened. loadDesigns must return at
        // least one item, because item 0 supplies the background and its size. designId is
        // cleared once the design is on the canvas, so a later resume does not add it again.
        if (!(SharedState.designId == null)) {
            ArrayList<DesignItem> designItems = designDb.loadDesigns(SharedState.designId);
            selectedImage.setImageBitmap(designItems.get(0).getMainBitmap());
            SharedState.background = designItems.get(0).getMainBitmap();
            selectedImage.setScaleType(ImageView.ScaleType.FIT_XY);
            new BottomPanelHelper(this).setHeightWidthMargins(selectedImage, designItems.get(0).getHeight(), designItems.get(0).getWidth(), 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL);
            // Each stored row can add a sticker, a text, or both. The canvas size is overwritten
            // by every row, so the last row's size stays in effect.
            for (int i = 0; i < designItems.size(); i++) {
                if (designItems.get(i).getStickerBitmap() != null) {
                    restoreStickerWithState(designItems.get(i).getStickerBitmap(), designItems.get(i).getScale(), designItems.get(i).getX(), designItems.get(i).getY(), designItems.get(i).getWidth(), designItems.get(i).getHeight(), designItems.get(i).getRotation());
                }
                SharedState.canvasWidth = designItems.get(i).getWidth();
                SharedState.canvasHeight = designItems.get(i).getHeight();
                System.out.println("--JC-- new String " + designItems.get(i).getStickerString() + " new Size" + designItems.get(i).getTextSize());
                if (designItems.get(i).getStickerString() != null) {
                    addTextFromState(designItems.get(i).getStickerString(), designItems.get(i).getTextSize(), designItems.get(i).getTextStyle(), designItems.get(i).getTextColor(), designItems.get(i).getTextHeight(), designItems.get(i).getTextWidth(), designItems.get(i).getMarginTop(), designItems.get(i).getMarginBottom(), designItems.get(i).getMarginLeft(), designItems.get(i).getMarginRight(), designItems.get(i).getTextRotation());
                }
            }
            SharedState.designId = null;
        } else {
            // Without a saved design, the stored background is stretched to the shared width and
            // height. SharedState.background must be non-null here.
            selectedImage.setImageBitmap(scaleBitmap(SharedState.background, SharedState.canvasWidth, SharedState.canvasHeight));
            selectedImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The panel is hidden on each resume. addTextView shows it again when text is waiting.
        addTextPanel.setVisibility(View.GONE);
        // Text left in SharedState.pendingText is added once and then cleared.
        if (!(SharedState.pendingText == null)) {
            addTextView(SharedState.pendingText);
            SharedState.pendingText = null;
        }
    }

    /**
     * Rebuilds a text view from stored values. params positions the text inside its sticker, and
     * containerParams sizes the container. The new view is not made the selected text.
     */
    @SuppressLint("WrongConstant")
    void addTextFromState(String text, float size, String font, int color, int height, int width, int topMargin, int bottomMargin, int leftMargin, int rightMargin, float rotation) {
        addTextPanel.setVisibility(View.VISIBLE);
        TextStickerView textSticker = new TextStickerView(PosterMaker.this, text);
        textSticker.setControls(R.mipmap.expand, R.mipmap.close, R.mipmap.layer, R.drawable.border_textview, dpToPx(24));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        textSticker.setTextColor(color);
        // The new text is not selected, and any current sticker or text is deselected.
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        if (selectedText != null) {
            selectedText.deselect();
        }
        // The container uses the same 1080 by 1920 reference scaling as addTextView. The text's
        // own size and margins come from params.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * SharedState.canvasWidth / 1080, getResources().getDisplayMetrics().heightPixels * SharedState.canvasHeight / 1920);
        textSticker.applyTextParams(params, rotation);
        stickerLayout.addView(textSticker, containerParams);
        bitmaps.add(null);
    }

    /**
     * Makes an image brought in from another screen into a sticker. It starts at scale 0.5 and
     * angle 0 and becomes the selected sticker in edit mode.
     */
    private void restoreSticker(Bitmap sticker) {
        final Bitmap stickerBitmap = Bitmap.createBitmap(sticker);
        bitmaps.add(stickerBitmap);
        System.out.println("HEADECH : old height : width" + stickerBitmap.getHeight() + " : " + stickerBitmap.getWidth());
        final StickerView stickerView = new StickerView(this);
        stickerView.setImageBitmap(stickerBitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                stickerViews.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @Override
            public void onSelected(StickerView view) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                selectedSticker.setInEdit(true);
            }

            @Override
            public void onReordered(StickerView view) {
                int index = stickerViews.indexOf(view);
                if (index != stickerViews.size() - 1) {
                    StickerView moved = (StickerView) stickerViews.remove(index);
                    stickerViews.add(stickerViews.size(), moved);
                }
            }
        });
        // The container is sized from the current layout size, not the bitmap. canvasWidth is
        // scaled against a 1080 px reference width and canvasHeight against a 1920 px reference
        // height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * SharedState.canvasWidth / 1080, getResources().getDisplayMetrics().heightPixels * SharedState.canvasHeight / 1920);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        stickerLayout.addView(stickerView, params);
        // Integer division truncates each quarter separately. With canvasWidth 1080 and a 400 px
        // wide image, oldX = 270 - 100 = 170. This reads SharedState.stickerImage, so it must run
        // before onResume clears that field.
        oldX = (SharedState.canvasWidth / 4) - (SharedState.stickerImage.getWidth() / 4);
        oldY = stickerView.getRotation();
        stickerView.applyTransform(0.5f, oldX, oldY, 0.0f);
        System.out.println("--JC-- Old X " + oldX + " Old Y " + oldY);
        stickerView.setId(new Random().nextInt(100));
        stickerViews.add(stickerView);
        setSelectedSticker(stickerView);
    }

    /**
     * Rebuilds a sticker from a saved design. setStickerBitmap receives the saved x, y, angle and
     * scale, and the container size comes from the saved width and height.
     */
    private void restoreStickerWithState(Bitmap bitmap, float scale, float x, float y, int width, int height, float angle) {
        System.out.println("--JC-- save X " + x + " save Y " + y + " save scale " + scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap);
        bitmaps.add(newBitmap);
        System.out.println("HEADECH : new height : width" + newBitmap.getHeight() + " : " + newBitmap.getWidth());
        final StickerView stickerView = new StickerView(this);
        stickerView.setStickerBitmap(newBitmap, x, y, angle, scale);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                stickerViews.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @Override
            public void onSelected(StickerView view) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                selectedSticker.setInEdit(true);
            }

            @Override
            public void onReordered(StickerView view) {
                // Moves the view to the end of stickerViews, as the other stickers' listeners do.
                stickerViews.add(stickerViews.remove(stickerViews.indexOf(view)));
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * width / 1080, getResources().getDisplayMetrics().heightPixels * height / 1920);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        stickerLayout.addView(stickerView, params);
        stickerView.setId(new Random().nextInt(100));
        stickerViews.add(stickerView);
        // The rebuilt sticker is put into edit mode and any text selection is cleared.
        setSelectedSticker(stickerView);
    }

    /**
     * Keeps a single selection at a time. The previous sticker leaves edit mode, the new one
     * enters it, and selectedText is deselected and cleared.
     */
    private void setSelectedSticker(StickerView stickerView) {
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = stickerView;
        this.selectedSticker.setInEdit(true);
        if (this.selectedText != null) {
            this.selectedText.deselect();
        }
        this.selectedText = null;
    }

    /**
     * Records the view as selectedSticker without edit mode and leaves selectedText unchanged.
     */
    private void selectSticker(StickerView stickerView) {
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = stickerView;
        this.selectedSticker.setInEdit(false);
    }

    /**
     * Closes the editor without saving.
     */
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Stretches the bitmap to exactly width by height, with separate x and y factors. A 540x960
     * source scaled to 1080x1920 uses 2.0 and 2.0. A 1000x1000 source scaled to 1080x1920 uses
     * 1.08 and 1.92 and is distorted.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scaleX = (float) width / bitmap.getWidth();
        float scaleY = (float) height / bitmap.getHeight();
        Canvas canvas = new Canvas(newBitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, matrix, new Paint());
        return newBitmap;
    }

    /**
     * Clears the text selection before the dialog, so the text border does not appear in the saved
     * image.
     */
    public void onClickDone(View view) {
        saveState = 0;
        // When an interstitial is loaded it is shown instead. The save dialog then opens from
        // InterstitialAdListener.onAdClosed(), which checks saveState, so saveState is reset here first.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (selectedText != null) {
                selectedText.deselect();
            }
            selectedText = null;
            final SaveDialog dialog = new SaveDialog();
            saveCallback = new SaveCallback() {

                @Override
                public void onSave() {
                    new PosterMaker.SaveAsImageAsync().execute();
                }
            };
            dialog.show(this, saveCallback);
        }
    }

    /**
     * Writes one row per child of stickerLayout under a new name built from the design count. With
     * 4 designs stored, the name is data_5. The child count is read once before the loop.
     */
    void saveDesign() {
        Bitmap poster = null;
        Bitmap sticker = null;
        String text = null;
        // Only sticker and text are reset on each child. Size, color, margins, scale, position and
        // angle carry over from the last child of that kind into later rows.
        float size = 0.0f;
        String font = null;
        // The text color saved when no text view has been seen yet.
        int color = Color.BLACK;
        int height = 0;
        int width = 0;
        int topMargin = 0;
        int bottomMargin = 0;
        int leftMargin = 0;
        int rightMargin = 0;
        float rotation = 0.0f;
        float scale = 0.0f;
        float x = 0.0f;
        float y = 0.0f;
        float angle = 0.0f;
        int count = this.stickerLayout.getChildCount();
        String name = "data_" + (this.designDb.getDesignCount() + 1);
        for (int index = 0; index < count; index++) {
            View view = this.stickerLayout.getChildAt(index);
            // Each row holds only its own child's sticker or text, so a reopened design adds each
            // once.
            sticker = null;
            text = null;
            if (index == 0) {
                // Child 0 is captured as the poster, and every later row reuses that same bitmap.
                poster = captureView(view);
            }

            if (view instanceof StickerView) {
                // The child itself and its own bitmap, so stickers with the same random id, deletes
                // and reorders cannot give another sticker's values.
                StickerView stickerView = (StickerView) view;
                sticker = stickerView.getBitmap();
                scale = stickerView.getStickerScale();
                x = stickerView.getStickerX();
                y = stickerView.getStickerY();
                angle = stickerView.getRotation();
            }
            if (view instanceof TextStickerView) {
                FrameLayout.LayoutParams viewParams = ((TextStickerView) view).getTextParams();
                text = ((TextStickerView) view).getTextString();
                font = "";
                size = ((TextStickerView) view).getTextSize();
                color = ((TextStickerView) view).getTextColor();
                height = viewParams.height;
                width = viewParams.width;
                topMargin = viewParams.topMargin;
                bottomMargin = viewParams.bottomMargin;
                leftMargin = viewParams.leftMargin;
                rightMargin = viewParams.rightMargin;
                rotation = ((TextStickerView) view).getTextRotation();
            }
            // This runs once per child, not once per design, so one design name gets a row for
            // every child. A child that is neither kind is saved with no sticker and no text.
            this.designDb.saveDesign(name, poster, sticker, captureView(this.stickerLayout), scale, x, y, SharedState.canvasHeight, SharedState.canvasWidth, angle, text, font, size, color, height, width, topMargin, bottomMargin, leftMargin, rightMargin, rotation);
        }
    }

    /**
     * Draws the view's background drawable and then the view into a new ARGB_8888 bitmap of the
     * view's current size. The view must already be laid out, because Bitmap.createBitmap rejects
     * a zero width or height.
     */
    public Bitmap captureView(View view) {
        Bitmap newBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // Areas without a background stay clear in the PNG.
            canvas.drawColor(Color.TRANSPARENT);
        }
        view.draw(canvas);
        return newBitmap;
    }

    /**
     * Records the chosen text view and copies its words to SharedState.currentText, which the edit
     * screen receives as an extra.
     */
    @Override
    public void onTextSelected(TextStickerView textView) {
        selectedText = textView;
        SharedState.currentText = textView.getTextString();
    }

    /**
     * The tapped view must sit two levels below a TextStickerView, or the cast fails. A tap on the
     * text that is already selected changes nothing.
     */
    @Override
    public void onTapListener(View v) {
        View box = (View) v.getParent();
        TextStickerView textSticker = (TextStickerView) box.getParent();
        if (textSticker != selectedText) {
            selectedText = textSticker;
            selectedText.setBorder(R.drawable.border_textview);
            // The Runnable is run at once on the calling thread and is not posted. It deselects
            // every other text view in stickerLayout.
            new Runnable() {
                @Override
                public void run() {
                    int count = stickerLayout.getChildCount();
                    for (int position = 0; position < count; position++) {
                        if (stickerLayout.getChildAt(position) instanceof TextStickerView) {
                            TextStickerView view = (TextStickerView) stickerLayout.getChildAt(position);
                            if (view != selectedText) {
                                view.deselect();
                            }
                        }
                    }
                }
            }.run();
        }
    }

    /**
     * Text layout changes are ignored here.
     */
    @Override
    public void onTextLayoutChanged(FrameLayout.LayoutParams textParams) {

    }

    /**
     * Always returns false, whatever showOptions is.
     */
    @Override
    public boolean onTextActionRequested(boolean showOptions) {
        return false;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void showTextPanel() {
        addTextPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Behaves the same as the adjust panel's onEditText. The edit screen is opened and the
     * selected text is removed from the canvas.
     */
    @Override
    public void onEditRequested() {
        Intent intent = new Intent(PosterMaker.this, AddText.class);
        intent.putExtra(SharedState.editTextKey, SharedState.currentText);
        startActivity(intent);
        if (selectedText != null) {
            stickerLayout.removeView(selectedText);
            selectedText = null;
        }
    }

    /**
     * The panel is hidden only when a selected text was actually removed.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onDeleteText() {
        if (selectedText != null) {
            stickerLayout.removeView(selectedText);
            selectedText = null;
            addTextPanel.setVisibility(View.GONE);
        }
    }

    /**
     * After an ad closes, opens the save dialog when saveState is 0, then loads the next ad.
     */
    class InterstitialAdListener extends AdListener {

        @Override
        public void onAdClosed() {

            if (saveState == 0) {
                if (selectedText != null) {
                    selectedText.deselect();
                }
                selectedText = null;
                final SaveDialog dialog = new SaveDialog();
                saveCallback = new SaveCallback() {

                    @Override
                    public void onSave() {
                        new PosterMaker.SaveAsImageAsync().execute();
                    }
                };
                dialog.show(PosterMaker.this, saveCallback);
            }
            loadAd();
        }
    }

    /**
     * Toggles the effect panel and its highlight.
     */
    class EffectClickListener implements View.OnClickListener {
        EffectClickListener() {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            // Visibility is read before resetBottomIcons, because that call hides the panel.
            boolean panelClosed = PosterMaker.this.effectPanel.getVisibility() == View.GONE;
            resetBottomIcons();
            if (panelClosed) {
                PosterMaker.this.effectIcon.setImageResource(R.drawable.effect_h);
                PosterMaker.this.effectPanel.setVisibility(View.VISIBLE);
                return;
            }
            resetBottomIcons();
        }
    }

    /**
     * Opens the sticker screen. An image left in SharedState.stickerImage is added when this
     * activity resumes.
     */
    class AddStickerClickListener implements View.OnClickListener {
        AddStickerClickListener() {
        }

        @Override
        public void onClick(View view) {
            resetBottomIcons();
            PosterMaker.this.stickerIcon.setImageResource(R.drawable.sticker_h);
            PosterMaker.this.startActivity(new Intent(PosterMaker.this, AddStickers.class));
        }
    }

    /**
     * Opens the text screen. Text left in SharedState.pendingText is added by onResume.
     */
    class AddTextClickListener implements View.OnClickListener {
        AddTextClickListener() {
        }

        @Override
        public void onClick(View view) {
            resetBottomIcons();
            PosterMaker.this.textIcon.setImageResource(R.drawable.text_h);
            PosterMaker.this.startActivity(new Intent(PosterMaker.this, AddText.class));
        }
    }

    /**
     * Takes the sticker out of edit mode but keeps it as selectedSticker. The selected text is
     * deselected and cleared.
     */
    class DeselectClickListener implements View.OnClickListener {
        DeselectClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (PosterMaker.this.selectedSticker != null) {
                PosterMaker.this.selectedSticker.setInEdit(false);
            }
            if (PosterMaker.this.selectedText != null) {
                PosterMaker.this.selectedText.deselect();
            }
            PosterMaker.this.selectedText = null;
        }
    }

    /**
     * Clears only the effect overlay and leaves the effect panel open.
     */
    class CloseEffectClickListener implements View.OnClickListener {
        CloseEffectClickListener() {
        }

        @Override
        public void onClick(View view) {
            PosterMaker.this.effectImage.setImageDrawable(null);
        }
    }

    /**
     * Each category listener builds a new adapter for its asset folder and stores it in
     * effectAdapter, so EffectItemTouchListener applies effects from the current category.
     */
    class WaterColorClickListener implements View.OnClickListener {
        WaterColorClickListener() {
        }

        @Override
        public void onClick(View view) {
            resetEffectIcons();
            PosterMaker.this.watercolorIcon.setImageResource(R.drawable.water_color_h);
            PosterMaker.this.effectAdapter = new EffectAdapter(PosterMaker.this, PosterMaker.this.assetLoader.listAssets("effects/water_color"), "effects/water_color");
            PosterMaker.this.effectRecycler.setAdapter(PosterMaker.this.effectAdapter);
        }
    }

    class TextureClickListener implements View.OnClickListener {
        TextureClickListener() {
        }

        @Override
        public void onClick(View view) {
            resetEffectIcons();
            PosterMaker.this.textureIcon.setImageResource(R.drawable.texture_h);
            PosterMaker.this.effectAdapter = new EffectAdapter(PosterMaker.this, PosterMaker.this.assetLoader.listAssets("effects/texture"), "effects/texture");
            PosterMaker.this.effectRecycler.setAdapter(PosterMaker.this.effectAdapter);
        }
    }

    class GradientClickListener implements View.OnClickListener {
        GradientClickListener() {
        }

        @Override
        public void onClick(View view) {
            resetEffectIcons();
            PosterMaker.this.gradientIcon.setImageResource(R.drawable.gradient_h);
            PosterMaker.this.effectAdapter = new EffectAdapter(PosterMaker.this, PosterMaker.this.assetLoader.listAssets("effects/gradiant"), "effects/gradiant");
            PosterMaker.this.effectRecycler.setAdapter(PosterMaker.this.effectAdapter);
        }
    }

    /**
     * position indexes the adapter currently set on effectRecycler.
     */
    class EffectItemTouchListener implements RecyclerItemClickListener.OnItemClickListener {
        EffectItemTouchListener() {
        }

        @Override
        public void onItemClick(View view, int position) {
            PosterMaker.this.effectAdapter.applyEffect(PosterMaker.this.effectImage, position);
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }

    /**
     * Runs saveDesign off the UI thread, showing progressLayout around the work and a toast at the
     * end.
     */
    public class SaveAsPosterAsync extends AsyncTask<Void, Void, Void> {
        PosterMaker owner;

        @Override
        @SuppressLint("WrongConstant")
        protected void onPreExecute() {
            super.onPreExecute();
            if (this.owner.selectedSticker != null) {
                this.owner.selectedSticker.setInEdit(false);
            }
            this.owner.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            owner.saveDesign();
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.owner.progressLayout.setVisibility(View.GONE);
            Toast.makeText(this.owner, "your design saved successfully.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the canvas to a PNG off the UI thread and opens the result screen when the file was
     * written.
     */
    public class SaveAsImageAsync extends AsyncTask<Void, Void, Void> {
        @Override
        @SuppressLint("WrongConstant")
        protected void onPreExecute() {
            super.onPreExecute();
            // Leaves edit mode before the capture, so sticker handles are not in the image.
            if (PosterMaker.this.selectedSticker != null) {
                PosterMaker.this.selectedSticker.setInEdit(false);
            }
            PosterMaker.this.progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            saveBitmap(captureView(PosterMaker.this.stickerLayout));
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            PosterMaker.this.progressLayout.setVisibility(View.GONE);
            // A failed write keeps the editor open, with the design, and says so.
            if (SharedState.savedPath == null) {
                Toast.makeText(PosterMaker.this, "Could not save the poster.", Toast.LENGTH_SHORT).show();
                return;
            }
            PosterMaker.this.finish();
            PosterMaker.this.startActivity(new Intent(PosterMaker.this, Last.class));
        }

        /**
         * Writes the bitmap to Main.savedFolder as the app name plus the current milliseconds plus
         * ".png". It creates the folder when needed and replaces any file with the same name.
         */
        public void saveBitmap(Bitmap bitmap) {
            File file = new File(Main.savedFolder);
            file.mkdirs();
            String fileName = PosterMaker.this.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".png";
            file = new File(file, fileName);
            if (file.exists()) {
                file.delete();
            }
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // savedPath is set only when the whole PNG was written; else it is cleared, so the
                // result screen never shows an earlier poster.
                SharedState.savedPath = written ? file.getAbsolutePath() : null;
            } catch (Exception e) {
                SharedState.savedPath = null;
            }
            // Asks the media scanner to index the file so it appears in gallery apps. This
            // broadcast is sent whether or not the write succeeded.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            PosterMaker.this.sendBroadcast(intent);
        }
    }

}
