/*
 * Robolectric tests, with native graphics, of three things: how the template screen opens the
 * poster editor and lays out a template's sticker, text and background; when the template's
 * thumbnail is stored; and how saved designs come back from the database. Each test first calls
 * Screens.reset and then makes a new DesignDbHelper on the application context. The tests read
 * through that helper what the screens wrote, so the helper has to be built before any screen is
 * opened.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.DesignDbHelper;
import unnamed.DesignItem;
import unnamed.SharedState;
import unnamed.StickerView;
import unnamed.TextStickerView;

/**
 * Native graphics gives bitmaps real sizes and pixels, which the background width, thumbnail and
 * bitmap-size checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesTest {
    private DesignDbHelper db;

    @Before
    public void setUp() {
        Screens.reset();
        db = new DesignDbHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the template screen with setup(), expects exactly one template, and clicks it. It
     * returns the editor that Screens.next gives for the started intent, after checking that the
     * intent names "temp_1" under SharedState.templateKey.
     */
    private PosterMaker openTemplate() throws Exception {
        Templates templates = Robolectric.buildActivity(Templates.class).setup().get();
        GridView grid = templates.findViewById(R.id.templateGrid);
        assertEquals(1, grid.getAdapter().getCount());
        // getChildAt(0) exists only because setup() has already attached and laid out the grid;
        // the position and id passed are both 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PosterMaker editor = Screens.next(templates);
        assertEquals("temp_1", editor.getIntent().getStringExtra(SharedState.templateKey));
        return editor;
    }

    /**
     * The asserted values are what template "temp_1" yields: one sticker at (60, 40) at half
     * scale, and one white text box 260 wide at margins (20, 150), rotated -5 degrees.
     */
    @Test
    public void templatePlacesItsStickerAndTextOnItsBackground() throws Exception {
        PosterMaker editor = openTemplate();
        // Entries with x or y zero place no sticker; entries with text "null" place no text.
        ArrayList<StickerView> stickers = Screens.children(editor, StickerView.class);
        assertEquals(1, stickers.size());
        assertEquals(60f, stickers.get(0).getStickerX(), 0);
        assertEquals(40f, stickers.get(0).getStickerY(), 0);
        assertEquals(0.5f, stickers.get(0).getStickerScale(), 0);
        ArrayList<TextStickerView> texts = Screens.children(editor, TextStickerView.class);
        assertEquals(1, texts.size());
        assertEquals("Happy Birthday", texts.get(0).getTextString());
        assertEquals(0xFFFFFFFF, texts.get(0).getTextColor());
        FrameLayout.LayoutParams box = texts.get(0).getTextParams();
        assertEquals(150, box.topMargin);
        assertEquals(20, box.leftMargin);
        assertEquals(260, box.width);
        assertEquals(-5f, texts.get(0).getTextRotation(), 0);
        // The canvas is 1080 by 1080 while the background bitmap is 360 wide, so the canvas size
        // is kept apart from the bitmap's own size.
        assertEquals(1080, SharedState.canvasWidth);
        assertEquals(1080, SharedState.canvasHeight);
        assertEquals(360, SharedState.background.getWidth());
    }

    /**
     * Counts the "temp_1" rows in the templates table. A second open of the same template must
     * leave this at one.
     */
    private long thumbnailRows() {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "templates", "templateId=?", new String[]{"temp_1"});
    }

    @Test
    public void thumbnailIsStoredOnceAfterOneSecond() throws Exception {
        // The time is read before the screen is built, so the 990 ms below is measured from the
        // start of opening. For example, if opening used 200 ms of uptime, only 790 ms more is
        // idled, stopping 10 ms short of one second.
        long opened = SystemClock.uptimeMillis();
        openTemplate();
        ShadowLooper.idleMainLooper(opened + 990 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(db.loadTemplateThumb("temp_1"));
        // One more second takes the clock past the one-second mark, so the thumbnail must now be
        // stored.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(db.loadTemplateThumb("temp_1"));
        openTemplate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, thumbnailRows());
        // "temp_2" was never opened, so no thumbnail exists for it.
        assertNull(db.loadTemplateThumb("temp_2"));
    }

    @Test
    public void savedDesignRowsComeBackUnderTheirId() {
        Bitmap poster = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        Bitmap sticker = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888);
        // The checks below tie argument positions to getters: the seventh argument, 3f, comes back
        // as getX, 1920 as getHeight, and the last int, 4, as getMarginRight.
        db.saveDesign("d1", poster, sticker, poster, 0.5f, 3f, 4f, 1920, 1080, 30f, null, "", 0f, 0, 0, 0, 0, 0, 0, 0, 0f);
        db.saveDesign("d1", poster, null, poster, 0f, 0f, 0f, 1920, 1080, 0f, "Hi", "", 24f, 0xFF00FF00, 50, 60, 1, 2, 3, 4, 9f);
        db.saveDesign("d2", poster, null, poster, 0f, 0f, 0f, 10, 10, 0f, "Other", "", 1f, 0, 0, 0, 0, 0, 0, 0, 0f);
        // Rows come back in the order they were saved, so index 0 is the first save with its
        // sticker bitmap. The "d2" row is left out here but still counted by getDesignCount.
        ArrayList<DesignItem> items = db.loadDesigns("d1");
        assertEquals(2, items.size());
        assertEquals(6, items.get(0).getStickerBitmap().getHeight());
        assertEquals(3f, items.get(0).getX(), 0);
        assertEquals(1920, items.get(0).getHeight());
        assertEquals(20, items.get(1).getMainBitmap().getWidth());
        assertNull(items.get(1).getStickerBitmap());
        assertEquals("Hi", items.get(1).getStickerString());
        assertEquals(0xFF00FF00, items.get(1).getTextColor());
        assertEquals(4, items.get(1).getMarginRight());
        assertEquals(3, db.getDesignCount());
        // An id with no rows gives an empty list rather than null.
        assertEquals(0, db.loadDesigns("none").size());
    }
}
