/*
 * Saves posters from the editor and checks the written PNG, the media-scan broadcast, the result
 * screen's share, delete and back icons, and a failed write. It also checks the saved-posters grid
 * that lists the folder, and the loading dialog. Main is built first in setUp, and
 * Main.savedFolder is read after that. AsyncTask work runs inline, so a save is done by the time
 * the click and settle return.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import unnamed.LoadingDialog;
import unnamed.SharedState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    private File folder;

    @Before
    public void setUp() {
        Screens.reset();
        Robolectric.buildActivity(Main.class).setup();
        // Read once here; the failed-write test reassigns Main.savedFolder, but this field keeps
        // the earlier folder.
        folder = new File(Main.savedFolder);
        // With Runnable::run as executor, background work runs synchronously within the call that
        // starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Saves a poster of the given colour from the editor and returns the result screen.
     */
    private Last save(int color) throws Exception {
        PosterMaker editor = Screens.editor(color).get();
        editor.findViewById(R.id.doneIcon).performClick();
        // The done icon must show a dialog whose saveAsFinalize button starts the save.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.saveAsFinalize).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        // After the save, the progress layout is gone, the dialog is dismissed and the editor has
        // finished with Last started.
        assertEquals(View.GONE, editor.findViewById(R.id.progrssLayout).getVisibility());
        assertTrue(editor.isFinishing());
        return Screens.next(editor);
    }

    @Test
    public void saveWritesThePosterAndShowsItOnTheResultScreen() throws Exception {
        Last last = save(Color.GREEN);
        // SharedState.savedPath holds the path of the written file.
        File saved = new File(SharedState.savedPath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().startsWith("Poster Maker") && saved.getName().endsWith(".png"));
        Bitmap poster;
        try (FileInputStream in = new FileInputStream(saved)) {
            poster = BitmapFactory.decodeStream(in);
        }
        // Sampling the centre shows the saved image carries the background colour.
        assertEquals(Color.GREEN, poster.getPixel(poster.getWidth() / 2, poster.getHeight() / 2));
        assertNotNull(((ImageView) last.findViewById(R.id.savedImage)).getDrawable());
        // The first broadcast asks the media scanner to index the saved file by its file Uri.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void twoSavesMakeTwoFiles() throws Exception {
        save(Color.RED);
        // Advances the main looper clock a second between the two saves; the folder must then hold
        // exactly two files.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(Color.BLUE);
        assertEquals(2, folder.listFiles().length);
    }

    @Test
    public void resultScreenSharesDeletesAndGoesBack() throws Exception {
        Last last = save(Color.RED);
        last.findViewById(R.id.shareIcon).performClick();
        Intent share = shadowOf(last).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // The shared Uri is a content Uri with read permission granted, and its bytes must equal
        // the saved file's bytes.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = last.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(SharedState.savedPath).toPath()), in.readAllBytes());
        }
        last.findViewById(R.id.backIcon).performClick();
        assertTrue(last.isFinishing());

        // A second Last is built from the savedPath still in SharedState, so delete is tested
        // apart from back.
        last = Robolectric.buildActivity(Last.class).setup().get();
        last.findViewById(R.id.deleteIcon).performClick();
        assertFalse(new File(SharedState.savedPath).exists());
        assertTrue(last.isFinishing());
    }

    @Test
    public void failedWriteKeepsTheEditorOpenAndSaysSo() throws Exception {
        // A plain file stands where a folder would be, so creating the poster folder beneath it
        // fails.
        File notAFolder = new File(folder.getParentFile(), "file");
        assertTrue(notAFolder.createNewFile());
        Main.savedFolder = new File(notAFolder, "posters").getPath();
        PosterMaker editor = Screens.editor(Color.RED).get();
        editor.findViewById(R.id.doneIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveAsFinalize).performClick();
        Screens.settle();
        // On a failed write, the editor stays open, starts no screen and shows a toast.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Could not save the poster.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPostersGridFollowsTheFolder() throws Exception {
        ActivityController<Creation> creation = Robolectric.buildActivity(Creation.class).setup();
        GridView grid = creation.get().findViewById(R.id.savedImageGrid);
        assertFalse(folder.exists());
        assertEquals(0, grid.getAdapter().getCount());

        save(Color.RED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        save(Color.BLUE);
        // Pause then resume stands in for returning to this screen; the grid must then list both
        // saved files.
        creation.pause().resume();
        Screens.settle();
        assertEquals(2, grid.getAdapter().getCount());

        // Clicking a cell's colorPicker opens Last for that cell's path, which becomes
        // SharedState.savedPath.
        grid.getChildAt(0).findViewById(R.id.colorPicker).performClick();
        Last last = Screens.next(creation.get());
        String shown = (String) grid.getAdapter().getItem(0);
        assertEquals(shown, SharedState.savedPath);
        last.findViewById(R.id.deleteIcon).performClick();
        // After the delete and a resume, one file remains, and it is not the deleted one.
        creation.pause().resume();
        assertEquals(1, grid.getAdapter().getCount());
        assertNotEquals(shown, grid.getAdapter().getItem(0));
    }

    @Test
    public void loadingDialogSpinsWithItsMessageUntilDismissed() {
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        // The builder's style and message must appear on an indeterminate ProgressDialog, and
        // dismiss closes that same dialog.
        LoadingDialog loading = LoadingDialog.create(home)
                .setStyle(LoadingDialog.DialogStyle.SPIN_INDETERMINATE)
                .setMessage("Showing Ad")
                .setCancelable(false);
        loading.show();
        ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertTrue(shown.isIndeterminate());
        assertEquals("Showing Ad", shadowOf(shown).getMessage().toString());
        loading.dismiss();
        assertFalse(shown.isShowing());
    }
}
