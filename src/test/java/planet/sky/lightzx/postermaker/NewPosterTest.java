/*
 * Walks the new-poster screens from SelectCanvas. A colour leads to the size list and the editor,
 * and a gallery or camera picture leads to Crop and then the editor; cancel, unreadable-file and
 * back cases are covered too. Screens hand data to each other through SharedState, which setUp
 * clears, and each started screen is built from the intent its opener recorded. Returning to
 * SelectCanvas is simulated with pause and resume on its controller.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.ScaleItem;
import unnamed.SharedState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewPosterTest {
    private ActivityController<SelectCanvas> canvasController;
    private SelectCanvas canvas;

    @Before
    public void setUp() {
        Screens.reset();
        // One SelectCanvas per test. The camera test replaces it through recreate, so later steps
        // must fetch it again from the controller.
        canvasController = Robolectric.buildActivity(SelectCanvas.class).setup();
        canvas = canvasController.get();
    }

    /**
     * A 400 x 200 picture, left half red and right half blue, served at a content Uri.
     */
    private static byte[] picture() {
        // A solid red 400 x 200 bitmap; the camera test checks that Crop shows it at its full
        // 400-pixel width.
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private Uri servePicture(Uri uri) {
        // The shadow resolver hands this stream back when the app opens the Uri, so no real media
        // provider is needed.
        shadowOf(canvas.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture()));
        return uri;
    }

    private String pictureFile() throws Exception {
        // Crop reads its picture from a path, so the bytes go to a real file in the cache
        // directory.
        File file = new File(canvas.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture());
        }
        return file.getPath();
    }

    private void pickColor(int position) throws Exception {
        canvas.findViewById(R.id.fromColor).performClick();
        SelectColor colors = Screens.next(canvas);
        GridView grid = colors.findViewById(R.id.canvasGrid);
        // The grid has one cell per colour in the rainbow array, so changing that array changes
        // the expected count.
        assertEquals(canvas.getResources().getIntArray(R.array.rainbow).length, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(position), position, position);
        assertTrue(colors.isFinishing());
        // Pause then resume stands in for coming back to SelectCanvas; settle then runs what that
        // posted, a layout pass included.
        canvasController.pause().resume();
        Screens.settle();
    }

    @Test
    public void colourOpensEditorWithThatColourAtTheEntrySize() throws Exception {
        pickColor(3);
        RecyclerView sizes = canvas.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, sizes.getVisibility());
        assertEquals(5, sizes.getAdapter().getItemCount());
        View first = sizes.getLayoutManager().findViewByPosition(0);
        assertEquals("1:1", ((TextView) first.findViewById(R.id.scaleType)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.colorIcon)).getDrawable());

        // Tapping the 1:1 entry opens the editor with a 1280 x 1280 background filled with the
        // chosen colour, sampled at its centre.
        Screens.tapItem(sizes, 0);
        PosterMaker editor = Screens.next(canvas);
        Bitmap background = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.selectedImage)).getDrawable()).getBitmap();
        assertEquals(1280, background.getWidth());
        assertEquals(1280, background.getHeight());
        assertEquals(canvas.getResources().getIntArray(R.array.rainbow)[3], background.getPixel(640, 640));
    }

    /**
     * Each entry's width to height is the ratio its label names.
     */
    private static void assertShapes(ArrayList<ScaleItem> sizes) {
        for (ScaleItem size : sizes) {
            // The label is split at the colon, so a label without one makes ratio[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] ratio = size.getLabel().split(":");
            // Cross-multiplying avoids fractions: 16:9 at 1920 x 1080 gives 16 * 1080 = 17280 and
            // 9 * 1920 = 17280.
            assertEquals(size.getLabel(), Integer.parseInt(ratio[0]) * size.getHeight(), Integer.parseInt(ratio[1]) * size.getWidth());
        }
    }

    @Test
    public void everySizeHasItsLabelsShapeInBothLists() throws Exception {
        pickColor(0);
        assertShapes(canvas.canvasSizes);
        // Crop is only built after imagePath points at a readable picture file.
        SharedState.imagePath = pictureFile();
        assertShapes(Robolectric.buildActivity(Crop.class).setup().get().ratios);
    }

    private Crop returnPicture(int requestCode, Intent data) throws Exception {
        // Takes the pending startActivityForResult request, checks its code and answers it with
        // RESULT_OK; SelectCanvas must then finish and open Crop.
        ShadowActivity.IntentForResult request = shadowOf(canvas).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(canvas).receiveResult(request.intent, Activity.RESULT_OK, data);
        assertTrue(canvas.isFinishing());
        return Screens.next(canvas);
    }

    @Test
    public void galleryPictureIsCroppedToTheChosenRatio() throws Exception {
        canvas.findViewById(R.id.fromGallery).performClick();
        // The picture is served after the click but before the result is delivered.
        Uri picked = servePicture(Uri.parse("content://media/external/images/media/7"));
        Crop crop = returnPicture(canvas.requestGalleryCode, new Intent().setData(picked));
        assertNotNull(((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable());

        RecyclerView ratios = crop.findViewById(R.id.recycler_view);
        assertEquals(5, ratios.getAdapter().getItemCount());
        Screens.tapItem(ratios, 1);
        crop.findViewById(R.id.doneIcon).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(PosterMaker.class, Screens.next(crop).getClass());
        assertEquals(1920, SharedState.canvasWidth);
        assertEquals(1080, SharedState.canvasHeight);
        // The tolerance of 16 allows a cropped side one pixel off: one pixel of height moves 16 *
        // height by 16, and one of width moves 9 * width by 9.
        assertEquals(16 * SharedState.background.getHeight(), 9 * SharedState.background.getWidth(), 16);
    }

    @Test
    public void cameraPictureGoesToCropWhenACameraAppResolves() throws Exception {
        canvas.findViewById(R.id.fromCamera).performClick();
        // With no activity able to take a picture, the click starts nothing.
        assertNull(shadowOf(canvas).getNextStartedActivity());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "Capture";
        // Registering a match for ACTION_IMAGE_CAPTURE makes the camera intent resolvable, so the
        // second click starts it.
        shadowOf(canvas.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        canvas.findViewById(R.id.fromCamera).performClick();
        Intent capture = shadowOf(canvas).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
        // The system may recreate the screen while the camera app is open.
        canvasController.recreate();
        // recreate builds a new SelectCanvas, so the old reference would point at a destroyed
        // screen.
        canvas = canvasController.get();
        servePicture(output);
        // The result carries no data, so the picture can only come from the output Uri kept across
        // the recreate.
        Crop crop = returnPicture(canvas.requestCameraCode, null);
        assertEquals(400, ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.cropImageView)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void doneWithAnUnreadablePictureStaysOnCrop() {
        SharedState.imagePath = new File(canvas.getCacheDir(), "missing.png").getPath();
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        crop.findViewById(R.id.doneIcon).performClick();
        // With a missing file, done neither finishes Crop nor starts a screen.
        assertFalse(crop.isFinishing());
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void cancelledPickStaysOnSelectCanvas() {
        canvas.findViewById(R.id.fromGallery).performClick();
        ShadowActivity.IntentForResult request = shadowOf(canvas).getNextStartedActivityForResult();
        shadowOf(canvas).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(canvas.isFinishing());
        // The only started activity is the gallery pick; no further screen follows the cancel.
        assertEquals(Intent.ACTION_PICK, shadowOf(canvas).getNextStartedActivity().getAction());
        assertNull(shadowOf(canvas).getNextStartedActivity());
    }

    @Test
    public void backClosesEachScreen() throws Exception {
        canvas.findViewById(R.id.fromColor).performClick();
        SelectColor colors = Screens.next(canvas);
        colors.findViewById(R.id.backIcon).performClick();
        assertTrue(colors.isFinishing());
        SharedState.imagePath = pictureFile();
        // Crop is built directly from a picture file here, not through the gallery flow.
        Crop crop = Robolectric.buildActivity(Crop.class).setup().get();
        crop.findViewById(R.id.backIcon).performClick();
        assertTrue(crop.isFinishing());
        canvas.findViewById(R.id.backIcon).performClick();
        assertTrue(canvas.isFinishing());
    }
}
