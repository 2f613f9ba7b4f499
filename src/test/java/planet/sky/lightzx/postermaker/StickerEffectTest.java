/*
 * Drives the editor's sticker, image, effect and background tools on a white poster with a 1280 x
 * 1280 canvas. Stickers come back from AddStickers and are found as StickerView children of the
 * sticker layout, the newest last. Selection is judged by drawing the sticker and testing for the
 * handle colour. Returning from another screen is simulated with pause and resume on the editor's
 * controller.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.SharedState;
import unnamed.StickerView;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEffectTest {
    private ActivityController<PosterMaker> controller;
    private PosterMaker editor;

    @Before
    public void setUp() {
        Screens.reset();
        // Each test gets a new editor, with SharedState cleared first.
        controller = Screens.editor(Color.WHITE);
        editor = controller.get();
    }

    private View canvas() {
        return editor.findViewById(R.id.stickerLayout);
    }

    /**
     * Whether the sticker draws its delete handle (red) at its bitmap's top-left corner.
     */
    private static boolean showsHandles(StickerView sticker) {
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        // Sampling 2 pixels in from the sticker's origin lands inside the handle drawn there; only
        // an exact Color.RED pixel counts.
        return drawn.getPixel((int) sticker.getStickerX() + 2, (int) sticker.getStickerY() + 2) == Color.RED;
    }

    private StickerView pickSticker(int category, int sticker) throws Exception {
        editor.findViewById(R.id.iconSticker).performClick();
        // Opening the tool switches the sticker icon to its highlighted drawable.
        assertEquals(R.drawable.sticker_h, Screens.shownImage(editor, R.id.iconSticker));
        AddStickers stickers = Screens.next(editor);
        Screens.settle();
        RecyclerView categories = stickers.findViewById(R.id.recycler_view_1);
        assertEquals(2, categories.getAdapter().getItemCount());
        GridView grid = stickers.findViewById(R.id.stickerGrid);
        assertEquals(2, grid.getAdapter().getCount());
        categories.getLayoutManager().findViewByPosition(category).performClick();
        Screens.settle();
        // The grid is looked up again, so the clicked cell comes from the grid left in place by
        // the category click.
        grid = stickers.findViewById(R.id.stickerGrid);
        // The click goes to the cell's colorPicker view, which selects the sticker.
        grid.getChildAt(sticker).findViewById(R.id.colorPicker).performClick();
        assertTrue(stickers.isFinishing());
        controller.pause().resume();
        Screens.settle();
        return Screens.children(editor, StickerView.class).get(Screens.children(editor, StickerView.class).size() - 1);
    }

    @Test
    public void pickedStickerAppearsSelectedOnThePoster() throws Exception {
        StickerView sticker = pickSticker(1, 0);
        assertEquals(1, Screens.children(editor, StickerView.class).size());
        // A new sticker starts at half scale and already selected.
        assertEquals(0.5f, sticker.getStickerScale(), 0);
        assertTrue(showsHandles(sticker));
    }

    @Test
    public void tapsOutsideTheBitmapReachTheCanvasAndDoNotSelect() throws Exception {
        StickerView sticker = pickSticker(0, 0);
        float x = sticker.getStickerX();
        float y = sticker.getStickerY();
        // A point 5 pixels from the canvas's left and bottom edges lies outside the sticker's
        // bitmap; neither tap there may select it.
        Screens.tap(canvas(), 5, canvas().getHeight() - 5);
        assertFalse(showsHandles(sticker));
        Screens.tap(canvas(), 5, canvas().getHeight() - 5);
        assertFalse(showsHandles(sticker));
        // A tap 30 pixels inside the sticker's origin selects it.
        Screens.tap(canvas(), x + 30, y + 30);
        assertTrue(showsHandles(sticker));

        // Dragging from inside moves the sticker by the finger's travel, 100 left and 25 down,
        // within half a pixel because the steps are fractional.
        Screens.drag(canvas(), x + 30, y + 30, -100, 25);
        assertEquals(x - 100, sticker.getStickerX(), 0.5f);
        assertEquals(y + 25, sticker.getStickerY(), 0.5f);
        // The point 100 right and 120 below the origin is used as the bottom-right corner at scale
        // 0.5; dragging it outward by (50, 60) must raise the scale.
        float right = sticker.getStickerX() + 0.5f * 200;
        float bottom = sticker.getStickerY() + 0.5f * 240;
        Screens.drag(canvas(), right, bottom, 50, 60);
        assertTrue(sticker.getStickerScale() > 0.5f);
    }

    @Test
    public void deleteHandleRemovesThatStickerAlone() throws Exception {
        StickerView first = pickSticker(0, 0);
        StickerView second = pickSticker(0, 1);
        // A tap at the second sticker's origin hits its delete handle; only that sticker goes, and
        // the first remains as the same instance.
        Screens.tap(canvas(), second.getStickerX(), second.getStickerY());
        assertEquals(1, Screens.children(editor, StickerView.class).size());
        assertSame(first, Screens.children(editor, StickerView.class).get(0));
    }

    @Test
    public void galleryImageIsPlacedAsASticker() throws Exception {
        editor.findViewById(R.id.iconImage).performClick();
        // The image icon starts a gallery pick, answered with a 300 x 200 PNG served at a content
        // Uri.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/3");
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // After resume, the picked image is on the poster as one StickerView.
        controller.pause().resume();
        assertEquals(1, Screens.children(editor, StickerView.class).size());
    }

    @Test
    public void effectPanelListsFoldersLaysEffectsAndClearsThem() {
        View panel = editor.findViewById(R.id.effectPanel);
        // The effect panel starts hidden; the effect icon toggles it and switches between its
        // highlighted and plain drawables.
        assertEquals(View.GONE, panel.getVisibility());
        editor.findViewById(R.id.iconEffect).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.effect_h, Screens.shownImage(editor, R.id.iconEffect));

        editor.findViewById(R.id.textureIcon).performClick();
        // Selecting the texture folder highlights its icon and leaves the gradient icon plain;
        // that folder lists one effect.
        assertEquals(R.drawable.texture_h, Screens.shownImage(editor, R.id.textureIcon));
        assertEquals(R.drawable.gradient, Screens.shownImage(editor, R.id.grediantIcon));
        RecyclerView effects = editor.findViewById(R.id.effectRecycler);
        assertEquals(1, effects.getAdapter().getItemCount());
        // Tapping the effect shows it in effectImage, and the close icon clears it again.
        Screens.tapItem(effects, 0);
        ImageView effect = editor.findViewById(R.id.effectImage);
        assertNotNull(effect.getDrawable());
        editor.findViewById(R.id.watercolorIcon).performClick();
        assertEquals(R.drawable.water_color_h, Screens.shownImage(editor, R.id.watercolorIcon));
        editor.findViewById(R.id.closeEffectIcon).performClick();
        assertNull(effect.getDrawable());

        editor.findViewById(R.id.iconEffect).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.effect, Screens.shownImage(editor, R.id.iconEffect));
    }

    @Test
    public void backgroundColourIsSizedToThePosterAndKeepsItsContent() throws Exception {
        pickSticker(0, 0);
        editor.findViewById(R.id.iconBg).performClick();
        assertEquals(R.drawable.bg_h, Screens.shownImage(editor, R.id.iconBg));
        // SelectBg is built from the intent the editor started.
        ActivityController<SelectBg> background = Robolectric.buildActivity(SelectBg.class,
                shadowOf(editor).getNextStartedActivity()).setup();
        background.get().findViewById(R.id.fromColor).performClick();
        SelectColor colors = Screens.next(background.get());
        GridView grid = colors.findViewById(R.id.canvasGrid);
        // Picks colour 4 of the rainbow array; resuming SelectBg must then find it finishing.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        background.pause().resume();
        assertTrue(background.get().isFinishing());
        // The new background takes the 1280 x 1280 canvas size, not the 720 x 720 size of the
        // bitmap it replaces.
        assertEquals(1280, SharedState.background.getWidth());
        assertEquals(1280, SharedState.background.getHeight());

        controller.pause().resume();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.selectedImage)).getDrawable()).getBitmap();
        // After resume, the editor shows the new colour and still holds the sticker picked before.
        assertEquals(editor.getResources().getIntArray(R.array.rainbow)[4], shown.getPixel(10, 10));
        assertEquals(1, Screens.children(editor, StickerView.class).size());
    }

    @Test
    public void backgroundFromTheGalleryBecomesThePostersBackground() {
        ActivityController<SelectBg> background = Robolectric.buildActivity(SelectBg.class).setup();
        background.get().findViewById(R.id.fromGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(background.get()).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/9");
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(background.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(background.get().isFinishing());
        // A gallery picture keeps its own 30-pixel width rather than the canvas width, and no text
        // sticker appears on the editor.
        assertEquals(30, SharedState.background.getWidth());
        assertEquals(0, Screens.children(editor, TextStickerView.class).size());
    }
}
